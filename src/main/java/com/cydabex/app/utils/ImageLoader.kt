package com.cydabex.app.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads a full image URL or a drawable into an ImageView through Glide. */
object ImageLoader {
    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun load(imageView: ImageView, @DrawableRes res: Int) {
        Glide.with(imageView).load(res).into(imageView)
    }
}
