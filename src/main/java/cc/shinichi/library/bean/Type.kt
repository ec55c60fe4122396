/*
 * Two kinds of previewed media: an image or a video.
 */
package cc.shinichi.library.bean

import androidx.annotation.Keep

/**
 * 图片的来源：视频或者图片
 */
@Keep
enum class Type {
    IMAGE, VIDEO
}
