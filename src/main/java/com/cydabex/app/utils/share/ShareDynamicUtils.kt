/*
 * Shows share dialogs for a dynamic and sends a rendered image of it to WeChat friends or Moments
 * through the Umeng share SDK. Each dialog button dismisses the dialog and calls share. That
 * renders a header with the user's name, stacks it above a snapshot of shareView, and hands the
 * bitmap to ShareAction. On a reported success with a non-empty dynamicSeq, a SecondEntity is
 * inserted through a Hilt-provided SecondDao on an IO coroutine. A MessageEvent and a toast then
 * follow on the main thread.
 */
package com.cydabex.app.utils.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.cydabex.app.App
import com.cydabex.app.R
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ScreenUtils
import com.cydabex.app.utils.ext.isEmptyValue
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dao.SecondDao
import db.SecondEntity
import event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.UserPrefs
import org.greenrobot.eventbus.EventBus

object ShareDynamicUtils {
    /**
     * MainScope has a SupervisorJob and a Main dispatcher, and it is never cancelled, so inserts
     * started here outlive the Activity that began the share.
     */
    private val scope = MainScope()

    /**
     * Hilt entry point from which this object pulls a SecondDao out of the singleton component,
     * since an object cannot receive constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ShareEntryPoint {
        val shareRepository: SecondDao
    }

    private fun getShareRepository(context: Context): SecondDao {
        // fromApplication resolves through the context's application, so passing the Activity
        // works.
        val entryPoint = EntryPointAccessors.fromApplication(context, ShareEntryPoint::class.java)
        return entryPoint.shareRepository
    }

    /**
     * Card variant: only the two WeChat buttons; the dialog is shown before its views are looked
     * up.
     */
    fun showShareCardDialog(
        activity: Activity,
        shareView: View,
        dynamicSeq: String?,
    ): MaterialDialog {
        val dialog = MaterialDialog(activity, ModalDialog)
        dialog.customView(R.layout.dialog_share)
        dialog.show()
        // 微信
        dialog.findViewById<View>(R.id.tv_dialog_share_weixin).setOnClickListener {
            onCardWeixinClick(dialog, activity, shareView, dynamicSeq, it)
        }
        // 朋友圈
        dialog.findViewById<View>(R.id.tv_dialog_share_weixin_circle).setOnClickListener {
            onCardWeixinCircleClick(dialog, activity, shareView, dynamicSeq, it)
        }
        return dialog
    }

    /**
     * List variant: adds a settings entry next to the two WeChat share buttons.
     */
    fun showShareDialog(
        activity: Activity,
        shareView: View,
        dynamicSeq: String?,
    ): MaterialDialog {
        val dialog = MaterialDialog(activity, ModalDialog)
        dialog.customView(R.layout.dialog_share_list)
        dialog.show()
        // 设置
        dialog.findViewById<View>(R.id.tv_dialog_share_settings).setOnClickListener {
            onSettingsClick(dialog, activity, it)
        }
        // 微信
        dialog.findViewById<View>(R.id.tv_dialog_share_weixin).setOnClickListener {
            onShareWeixinClick(dialog, activity, shareView, dynamicSeq, it)
        }
        // 朋友圈
        dialog.findViewById<View>(R.id.tv_dialog_share_weixin_circle).setOnClickListener {
            onShareWeixinCircleClick(dialog, activity, shareView, dynamicSeq, it)
        }
        return dialog
    }

    private fun onSettingsClick(
        dialog: MaterialDialog,
        activity: Activity,
        view: View,
    ) {
        dialog.dismiss()
        PaymentHelper.toSettings(activity)
    }

    private fun onShareWeixinClick(
        dialog: MaterialDialog,
        activity: Activity,
        shareView: View,
        dynamicSeq: String?,
        view: View,
    ) {
        dialog.dismiss()
        share(activity, shareView, SHARE_MEDIA.WEIXIN, dynamicSeq)
    }

    private fun onShareWeixinCircleClick(
        dialog: MaterialDialog,
        activity: Activity,
        shareView: View,
        dynamicSeq: String?,
        view: View,
    ) {
        dialog.dismiss()
        share(activity, shareView, SHARE_MEDIA.WEIXIN_CIRCLE, dynamicSeq)
    }

    /**
     * The card handlers behave exactly like the list handlers: dismiss, then share to the same
     * platform.
     */
    private fun onCardWeixinClick(
        dialog: MaterialDialog,
        activity: Activity,
        shareView: View,
        dynamicSeq: String?,
        view: View,
    ) {
        dialog.dismiss()
        share(activity, shareView, SHARE_MEDIA.WEIXIN, dynamicSeq)
    }

    private fun onCardWeixinCircleClick(
        dialog: MaterialDialog,
        activity: Activity,
        shareView: View,
        dynamicSeq: String?,
        view: View,
    ) {
        dialog.dismiss()
        share(activity, shareView, SHARE_MEDIA.WEIXIN_CIRCLE, dynamicSeq)
    }

    private fun share(
        activity: Activity,
        shareView: View,
        share_media: SHARE_MEDIA,
        dynamicSeq: String?,
    ) {
        val shareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {}

            override fun onResult(share_media: SHARE_MEDIA) {
                // A reported success still shows a failure toast when dynamicSeq is null, blank or
                // a null-like or zero literal such as "0".
                if (isEmptyValue(dynamicSeq)) {
                    Toast.makeText(App.application, "分享失败", Toast.LENGTH_LONG).show()
                } else {
                    // 记录分享后回到主线程通知
                    scope.launch(Dispatchers.IO) {
                        val repository = getShareRepository(activity)
                        // dynamicSeq cannot be null here, because isEmptyValue returns true for
                        // null.
                        repository.insert(SecondEntity(dynamicSeq!!))
                        // Switching back to Main makes the EventBus post and the toast happen on
                        // the main thread after the insert finishes.
                        withContext(Dispatchers.Main) {
                            // EventBus 发射分享成功
                            EventBus.getDefault().post(MessageEvent("EVENT_SHARE_SUCCESS", dynamicSeq))
                            Toast.makeText(App.application, "分享成功", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            override fun onError(share_media: SHARE_MEDIA, e: Throwable) {
                Toast.makeText(App.application, "分享失败${e.message}", Toast.LENGTH_LONG)
                    .show()
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                Toast.makeText(App.application, "分享取消", Toast.LENGTH_LONG).show()
            }
        }
        val bitmap = createShareBitmap(shareView)
        if (isEmptyValue(bitmap)) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show()
            return
        }
        // The same bitmap serves as both the shared image and its thumbnail.
        val image = UMImage(activity, bitmap)
        image.setThumb(UMImage(activity, bitmap))
        // Only WEIXIN and WEIXIN_CIRCLE reach the SDK; any other platform just shows a failure
        // toast, and the listener is never called.
        when (share_media) {
            SHARE_MEDIA.WEIXIN -> {
                ShareAction(activity)
                    .withMedia(image)
                    .setPlatform(share_media).setCallback(shareListener).share()
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                ShareAction(activity)
                    .withMedia(image)
                    .setPlatform(share_media).setCallback(shareListener).share()
            }

            else -> {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Result is the header (user name followed by 推荐) on top with the snapshot of shareView below
     * it.
     */
    private fun createShareBitmap(shareView: View): Bitmap {
        val headView =
            LayoutInflater.from(shareView.context)
                .inflate(R.layout.layout_dynamic_share_title2, null, false)
        headView.findViewById<TextView>(R.id.tv_dynamic_title_share_user_name)
            .text = "${UserPrefs.name}推荐"
        // The header is never attached to a window, so it is measured and drawn off-screen by
        // captureView.
        val headBitmap = captureView(headView)
        val bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(shareView)
        val bitmap2 = concatBitmapsVertically(headBitmap, bitmap)
        return bitmap2
    }

    private fun captureView(view: View): Bitmap {
        // 测量宽高
        val w = ScreenUtils.screenWidth
        // Fixes the size: for example, a 1080 px screen at density 3 gives 100 dp = 300 px, so the
        // header bitmap is 1080×300.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(
                ScreenUtils.dp2px(view.context, 100f),
                View.MeasureSpec.EXACTLY,
            )
        view.measure(widthMeasureSpec, heightMeasureSpec)
        // 布局内容
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // 新建一个bitmap，这里的宽高就是上面测出来的宽高
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 画布
        val canvas = Canvas(bitmap)
        // 将背景色设置为白色
        canvas.drawColor(Color.WHITE)
        // 将 view 的内容画到画布上
        view.draw(canvas)

        return bitmap
    }

    private fun concatBitmapsVertically(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        // 计算合并后位图的宽度和高度
        val width = Math.max(firstBitmap.width, secondBitmap.width)
        val height = firstBitmap.height + secondBitmap.height

        // 创建一个新的位图，用于绘制合并后的图像
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 创建 Canvas 对象，将结果位图作为目标画布
        val canvas = Canvas(resultBitmap)

        // 绘制第一个位图
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)

        // 绘制第二个位图，位置在第一个位图下方
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)

        return resultBitmap
    }

}
