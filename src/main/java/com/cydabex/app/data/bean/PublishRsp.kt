/*
 * Holds a rewardAmount that starts at 0.0 but may be set to null.
 */
package com.cydabex.app.data.bean

import androidx.annotation.Keep

@Keep
class PublishRsp {
        var rewardAmount: Double? = 0.0
}
