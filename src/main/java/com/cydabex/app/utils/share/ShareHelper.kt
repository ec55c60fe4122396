/*
 * Shows a modal share dialog and sends a promotion's video to one of two platforms through the
 * Umeng share SDK. createShareDialog inflates a custom layout, shows it, then wires its two
 * buttons. Each button dismisses the dialog and passes the activity, promotion, local path and
 * listener to shareByMedia, which builds and fires a ShareAction for that platform. The SDK
 * reports the outcome to the supplied ShareListener, which turns it into toasts.
 */
package com.cydabex.app.utils.share

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.cydabex.app.App
import com.cydabex.app.R
import com.cydabex.app.data.bean.Promotion
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMVideo
import java.io.File

object ShareHelper {

    /**
     * Open so callers can subclass it. onStart does nothing, and each outcome shows a long toast
     * through App.application rather than an activity.
     */
    open class ShareListener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(App.application, "分享成功", Toast.LENGTH_LONG).show()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Toast.makeText(App.application, "分享失败" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            Toast.makeText(App.application, "分享取消", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Each platform gets a different video source: BYTEDANCE_PUBLISH wraps the local file at path,
     * while WEIXIN_CIRCLE uses promotionAdvertisingLocation and ignores path. Both use
     * promotionAdvertisingExplain as text and subject. Any other media only shows a failure toast
     * on the activity, and the listener is never called.
     */
    private fun shareByMedia(
        activity: Activity,
        media: SHARE_MEDIA,
        dto: Promotion.DataDTO,
        path: String,
        shareListener: ShareListener
    ) {
        when (media) {
            SHARE_MEDIA.BYTEDANCE_PUBLISH -> {
                // This video gets no title or description, unlike the WEIXIN_CIRCLE branch.
                val video = UMVideo(File(path))
                ShareAction(activity).withMedia(video)
                    .withText(dto.promotionAdvertisingExplain)
                    .withSubject(dto.promotionAdvertisingExplain)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share()
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                // WeChat Moments shares the remote video location rather than the local file
                val video = UMVideo(dto.promotionAdvertisingLocation)

                video.title = dto.promotionAdvertisingExplain
                video.description = dto.promotionAdvertisingExplain
                ShareAction(activity).withMedia(video)
                    .withText(dto.promotionAdvertisingExplain)
                    .withSubject(dto.promotionAdvertisingExplain)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share()
            }
            else -> {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The dialog is dismissed before the share starts; the clicked view passed in plays no part in
     * the share.
     */
    private fun shareToBytedance(
        shareDialog: MaterialDialog,
        activity: Activity,
        promotion: Promotion.DataDTO,
        path: String,
        shareListener: ShareListener,
        it: View
    ) {
        shareDialog.dismiss()
        shareByMedia(activity, SHARE_MEDIA.BYTEDANCE_PUBLISH, promotion, path, shareListener)
    }

    private fun shareToWeixinCircle(
        shareDialog: MaterialDialog,
        activity: Activity,
        promotion: Promotion.DataDTO,
        path: String,
        shareListener: ShareListener,
        it: View
    ) {
        shareDialog.dismiss()
        shareByMedia(activity, SHARE_MEDIA.WEIXIN_CIRCLE, promotion, path, shareListener)
    }

    /**
     * The dialog is already shown when it is returned, so callers need not call show() again. Both
     * view ids must exist in show_dialog_share. findViewById returns a platform type, so a missing
     * id makes setOnClickListener throw a NullPointerException.
     */
    fun createShareDialog(
        activity: Activity,
        promotion: Promotion.DataDTO,
        path: String,
        shareListener: ShareListener
    ): MaterialDialog {
        val shareDialog = MaterialDialog(activity, ModalDialog)
        shareDialog.customView(R.layout.show_dialog_share)
        shareDialog.show()
        val shareDialogBytedance = shareDialog.findViewById<View>(R.id.share_bytedance)
        // Both listeners capture the same shareDialog, so either button closes the dialog before
        // sharing.
        shareDialogBytedance.setOnClickListener {
            shareToBytedance(shareDialog, activity, promotion, path, shareListener, it)
        }
        val shareDialogWeixinCircle = shareDialog.findViewById<View>(R.id.share_weixinCircle)
        shareDialogWeixinCircle.setOnClickListener {
            shareToWeixinCircle(shareDialog, activity, promotion, path, shareListener, it)
        }
        return shareDialog
    }
}
