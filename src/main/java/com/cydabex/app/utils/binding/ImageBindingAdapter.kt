/*
 * Data-binding adapters that load server images with Glide, mask a name down to its first
 * character, and configure a GSY video player. Relative paths are joined to the userFilesUrl or
 * dynamicVideoUrl prefixes. The image and video adapters return early on a null or empty value,
 * which leaves the view's earlier content in place.
 */
package com.cydabex.app.utils.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.cydabex.app.utils.ext.isNullOrEmpty
import urls.dynamicVideoUrl
import urls.userFilesUrl

object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun bindImageUrl(imageView: ImageView, url: String?) {
        if (isNullOrEmpty(url)) return
        // When several paths are separated by "|", only the first is shown, so "a.jpg|b.jpg" loads
        // userFilesUrl + "a.jpg".
        val str1 = if (url!!.contains("|")) {
            url.split("|")[0]
        } else {
            url
        }
        val str = userFilesUrl + str1
        Glide.with(imageView.context)
            .load(str)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("name_desensitization")
    fun bindNameDesensitization(view: TextView, str: String?) {
        view.text = if (isNullOrEmpty(str)) {
            ""
        } else {
            // Keeps only the first character and adds two asterisks, whatever the length, so "abc"
            // becomes "a**".
            str!![0] + "**"
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["videoPlayerUrl", "thumbImageViewUrl", "startPlay"], requireAll = false)
    fun bindVideoPlayer(videoPlayer: StandardGSYVideoPlayer, url: String?, thumbImageViewUrl: String?, startPlay: Boolean) {
        if (isNullOrEmpty(url)) return
        val context = videoPlayer.context
        // The second argument, true, caches the stream while it plays. The "视频" title is hidden
        // just below.
        videoPlayer.setUp(dynamicVideoUrl + url, true, "视频")
        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        // Full screen follows the video's size, playback continues when audio focus is lost, and
        // touch gestures on the inline player are turned off.
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(true)
        videoPlayer.setIsTouchWiget(false)

        if (!isNullOrEmpty(thumbImageViewUrl)) {
            // A new ImageView is created on each bind and replaces the player's thumbnail view.
            val thumbImageView = ImageView(videoPlayer.context)
            thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(context)
                .load(dynamicVideoUrl + thumbImageViewUrl)
                .into(thumbImageView)
            thumbImageView.visibility = View.VISIBLE
            videoPlayer.thumbImageView = thumbImageView
        }

        // An unset startPlay arrives as false, so playback starts only when the layout sets it to
        // true.
        if (startPlay) {
            videoPlayer.startPlayLogic()
        }
    }
}
