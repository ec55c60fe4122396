/*
 * Names the kinds of tap that a details screen tells apart.
 */
package com.cydabex.app.ui.details

import androidx.annotation.Keep

@Keep
enum class DetailsClickType {
    COMMENT,
    NEARBY,
}
