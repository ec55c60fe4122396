/*
 * An ad banner payload with content text, an image reference and a target URL. All three are
 * non-null and have no defaults.
 */
package com.cydabex.app.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAd(
    @SerializedName("dynamicOrderAdContent") val content: String,
    @SerializedName("dynamicOrderAdFiles") val img: String,
    @SerializedName("dynamicOrderAdUrl") val url: String
):Parcelable
