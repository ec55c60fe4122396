/*
 * Holds one popup notice as five non-null strings; @Keep guards the class against code shrinking.
 */
package com.cydabex.app.data.bean

import androidx.annotation.Keep

@Keep
data class HomeNotify(
        val popUpsContent: String,
        val popUpsFlies: String,
        val popUpsId: String,
        val popUpsName: String,
        val popUpsUrl: String
)
