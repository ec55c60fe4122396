/*
 * Opens the PictureSelector gallery and delivers the chosen media to a caller's
 * OnResultCallbackListener. Each picker uses the shared Glide image engine, shows a camera entry,
 * and plugs in a Luban compression engine. That engine reports each source path together with its
 * compressed file path. openImageGallery picks one image. openMediaWithType picks either images or
 * one video, preselecting the caller's earlier choices.
 */
package com.cydabex.app.utils.picture_selector

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 *
 * 描述: 图片选择工具
 *
 */
object PictureSelectUtils {

    /**
     * 选择图片
     */
    fun openImageGallery(
        activity: Activity,
        resultCallbackListener: OnResultCallbackListener<LocalMedia>,
    ) {
        // Single-image picker: max selection 1, camera tile shown, results compressed before
        // forResult hands them to the listener.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .isDisplayCamera(true)
            .setMaxSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onError(source: String?, e: Throwable?) {
                            // On compression failure the source is reported with a null compressed
                            // path.
                            call?.onCallback(source, null)
                        }

                        override fun onSuccess(source: String?, compressFile: File) {
                            // On success the compressed file's absolute path is reported against
                            // its source path.
                            call?.onCallback(source, compressFile.absolutePath)
                        }
                    }).launch()
            })
            .forResult(resultCallbackListener)
    }


    /**
     * 选择媒体文件
     * @param activity Activity
     * @param selectedData ArrayList<LocalMedia>  选中的媒体
     * @param type Int 媒体类型:SelectMimeType.ofImage()/SelectMimeType.ofVideo()
     * @param resultCallbackListener OnResultCallbackListener<LocalMedia>  选择后的回调
     */
    fun openMediaWithType(
        activity: Activity,
        selectedData: ArrayList<LocalMedia>,
        type: Int,
        resultCallbackListener: OnResultCallbackListener<LocalMedia>,
    ) {
        // Any type other than image or video throws IllegalArgumentException before a picker is
        // configured or shown.
        val model = when (type) {
            SelectMimeType.ofImage() -> {
                PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            }

            SelectMimeType.ofVideo() -> {
                PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo())
            }

            else -> {
                throw IllegalArgumentException("type异常, type=$type")
            }
        }
        // Images allow up to 8 selections; video allows one file of at most 60 seconds.
        if (type == SelectMimeType.ofImage()) {
            model.setMaxSelectNum(8)
        } else if (type == SelectMimeType.ofVideo()) {
            model.setMaxSelectNum(1)
            model.setMaxVideoSelectNum(1)
            model.setSelectMaxDurationSecond(60)
        }
        model.setImageEngine(GlideImageEngine.getInstance())
            .isDisplayCamera(true)
            .setSelectedData(selectedData)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onError(source: String?, e: Throwable?) {
                            call?.onCallback(source, null)
                        }

                        override fun onSuccess(source: String?, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }
                    }).launch()
            })
            .forResult(resultCallbackListener)
    }

}
