/*
 * Shows one tab of a paged promotion list and handles the actions on its rows. The tab is chosen
 * by a PromotionType passed in the arguments. initData reads the type, and initView builds the
 * adapter with it and wires the listeners. getData then fetches one page for that type, using the
 * shared page counter, which pull-to-refresh resets and load-more advances. Child-view clicks lead
 * to downloading and sharing, uploading evidence, claiming a reward or the admin review dialogs.
 * Each successful server update calls onActionDone, which asks the host PromotionActivity to
 * refresh its fragments.
 */
package com.cydabex.app.ui.promotion

import android.media.MediaScannerConnection
import android.os.Environment
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.cydabex.app.App
import com.cydabex.app.R
import com.cydabex.app.adapter.PromotionAdapter
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.data.bean.Promotion
import com.cydabex.app.data.remote.NetworkManager
import com.cydabex.app.utils.AddressUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.setupRecyclerView
import com.cydabex.app.utils.picture_selector.PictureSelectUtils
import com.cydabex.app.utils.share.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import app.databinding.RecyclerRefreshBinding
import download.DownloadHelper
import downloader.DownloadTask
import app.prefs.UserPrefs
import java.io.File
import kotlinx.coroutines.launch

/** App.context: the application. */
private val App.Companion.context get() = App.application

class PromotionFragment : BaseFragment() {
    /**
     * Page index sent with every list request, starting at 1. loadNextPage raises it before
     * requesting, getData lowers it again if that request fails, and refreshPage sets it back to
     * 1.
     */
    private var page = 1
    /**
     * Both list listeners only forward to loadNextPage or refreshPage, which set page before
     * calling getData.
     */
    private val loadMoreListener = OnLoadMoreListener {
        loadNextPage()
    }
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        refreshPage()
    }
    private val itemClickListener = OnItemClickListener { adapter, view, position ->
        onItemClick(adapter, view, position)
    }
    private val itemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        onItemChildClick(adapter, view, position)
    }

    /**
     * Runs after each successful server-side change. It refreshes every fragment of the host
     * activity, not just this list.
     */
    private fun onActionDone() {
        refreshHostActivity()
    }

    private lateinit var binding: RecyclerRefreshBinding
    private lateinit var adapter: PromotionAdapter
    /**
     * Set in initData and read by initView and getData, so initData must run before initView.
     */
    private lateinit var type: PromotionType

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Inflated without the container, so the attachToRoot argument has no effect.
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // requireArguments throws when the fragment has no arguments, and the cast fails when
        // "type" is missing or is not a PromotionType.
        type = requireArguments().getSerializable("type") as PromotionType
    }

    override fun initView() {
        super.initView()
        adapter = PromotionAdapter(type)
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        adapter.setOnItemClickListener(itemClickListener)
        // Only views registered here reach onItemChildClick, and these four ids are the branches
        // it handles.
        adapter.addChildClickViewIds(R.id.tvComplete, R.id.tvApply, R.id.tvApproval, R.id.image)
        adapter.setOnItemChildClickListener(itemChildClickListener)
        binding.refreshLayout.setOnRefreshListener(refreshListener)
        binding.recyclerView.setupRecyclerView(
            layoutManager = LinearLayoutManager(
                requireActivity()
            ), adapter
        )
    }

    private fun downloadAndSave(item: Promotion.DataDTO, share: Boolean) {
        // The file goes to the public Downloads directory. The same progress dialog is reused, and
        // onStarted and onProgress replace its text.
        showDialog("正在下载...")
        DownloadHelper.download(
            item.promotionAdvertisingLocation,
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath,
            object : DownloadHelper.DownloadListener() {
                override fun onCompleted(task: DownloadTask?) {
                    super.onCompleted(task)
                    dismissDialog()
                    // Full local path of the saved file, built from the task's directory and file
                    // name; it is both scanned and shared.
                    val path = task?.path + File.separator + task?.fileName()
                    ToastUtils2.showLongToast("下载完成，已保存至$path")

                    // 让相册立即刷新
                    MediaScannerConnection.scanFile(context, arrayOf(path), null, null)

                    // Opens the share dialog only when the caller asked for sharing and the task
                    // is known.
                    if (share && task != null) {
                        if (!TextUtils.isEmpty(path)) shareFile(item, path)
                    }
                }

                override fun onError(task: DownloadTask?, e: Throwable?) {
                    super.onError(task, e)
                    dismissDialog()
                    ToastUtils2.showLongToast("下载失败: e=$e")
                }

                override fun onProgress(task: DownloadTask?, current: Int, total: Int) {
                    super.onProgress(task, current, total)
                    // Progress as a percentage with two decimals, e.g. current 512 and total 2048
                    // give 512 / 2048.0 * 100 = "25.00".
                    showDialog("正在下载: ${String.format("%.2f", current / total.toDouble() * 100)}%")
                }

                override fun onStarted(task: DownloadTask?) {
                    super.onStarted(task)
                    showDialog("正在下载...")
                }
            }
        )
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows are cast to Promotion.DataDTO, the type PromotionAdapter is expected to hold.
        val item = adapter.data[position] as Promotion.DataDTO
        if (view.id == R.id.tvComplete) {
            downloadAndSave(item, false)
        } else if (view.id == R.id.tvApply) {
            // In the TASK tab the download-and-share starts first. The status checks below still
            // run on the same item afterwards.
            if (type == PromotionType.TASK) downloadAndSave(item, true)
            // Only records whose promotionRecordType is "02" go on to the share-status handling.
            if (item.promotionRecordType != "02") return

            // promotionShareRecordType picks the action. "00" or "03" opens the gallery to pick
            // evidence, "01" reports pending review, "02" claims the reward by moving the record
            // to "04", and "04" reports it already claimed. Any other value does nothing.
            if (item.promotionShareRecordType == "00" || item.promotionShareRecordType == "03") {
                PictureSelectUtils.openImageGallery(
                    requireActivity(),
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // The gallery callback is not suspending, so the upload runs in
                            // lifecycleScope, which cancels it if the fragment's lifecycle ends.
                            lifecycleScope.launch {
                                uploadEvidence(item, result)
                            }
                        }

                        override fun onCancel() {

                        }

                    })
            }
            if (item.promotionShareRecordType == "01") {
                ToastUtils2.showShortToast("正在审核,请稍后查看")
            }
            if (item.promotionShareRecordType == "02") {
                lifecycleScope.launch {
                    showDialog()
                    // Returns a Boolean. On false no message is shown and only the dialog is
                    // dismissed.
                    val result = NetworkManager.updatePromotionRecordAd(
                        item.promotionRecordId,
                        item.promotionAdvertisingId,
                        "04"
                    )
                    if (result) {
                        onActionDone()
                        ToastUtils2.showShortToast("领取成功")
                    }
                    dismissDialog()
                }
            }
            if (item.promotionShareRecordType == "04") {
                ToastUtils2.showShortToast("您已领取奖励，请到余额查看")
            }
        } else if (view.id == R.id.tvApproval) {
            // The tab type decides the action. ADMIN_REVIEW_VIDEO starts the number, amount,
            // confirm chain, ADMIN_REVIEWED_VIDEO offers removal, and ADMIN_REVIEW_EVIDENCE offers
            // approval; other tabs ignore the click.
            if (type == PromotionType.ADMIN_REVIEW_VIDEO) promptNumber(item)
            else if (type == PromotionType.ADMIN_REVIEWED_VIDEO) confirmRemoveVideo(item)
            else if (type == PromotionType.ADMIN_REVIEW_EVIDENCE) confirmReviewEvidence(item)
        } else if (view.id == R.id.image) {
            // Previews a single image, the record's promotionRecordLocation.
            ImagePreview.getInstance().setContext(requireActivity()).setIndex(0)
                .setImageList(listOf(item.promotionRecordLocation)).start()
        }
    }

    private fun shareFile(item: Promotion.DataDTO, path: String) {
        // When a share succeeds, the listener reports it to the server and refreshes the host.
        ShareHelper.createShareDialog(requireActivity(),
            item,
            path,
            object : ShareHelper.ShareListener() {
                override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                    super.onError(platform, t)
                    Toast.makeText(App.context, "分享失败" + t.message, Toast.LENGTH_LONG).show()
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    super.onResult(platform)
                    Toast.makeText(App.context, "分享成功", Toast.LENGTH_LONG).show()
                    // The update's result is not checked, so onActionDone runs once the call
                    // returns.
                    lifecycleScope.launch {
                        NetworkManager
                            .updatePromotionAd(item.promotionAdvertisingId, "02", "00")
                        onActionDone()
                    }
                }
            })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as Promotion.DataDTO
        // The server update runs in the background while the video opens at once through
        // PaymentHelper.toVideo; the refresh follows whatever the update returned.
        lifecycleScope.launch {
            NetworkManager
                .updatePromotionAd(item.promotionAdvertisingId, "00", "00")
            onActionDone()
        }
        PaymentHelper.toVideo(
            requireActivity(),
            item.promotionAdvertisingLocation,
            item.promotionAdvertisingExplain
        )
    }

    private fun refreshHostActivity() {
        // When the host is another activity, nothing is refreshed.
        if (requireActivity() is PromotionActivity) (requireActivity() as PromotionActivity).refreshFragments()
    }

    private fun loadNextPage() {
        // Raised before the request so getData asks for the next page; a failed load-more lowers
        // it again.
        page++
        getData(false)
    }

    private fun refreshPage() {
        page = 1
        getData(true)
    }

    private suspend fun uploadEvidence(
        item: Promotion.DataDTO,
        result: java.util.ArrayList<LocalMedia>?
    ) {
        // Only the first selected item is used. Its compressPath is preferred, and realPath is the
        // fallback when compressPath is null or blank.
        val url = result?.get(0)?.compressPath

        val realPath = if (url.isNullOrBlank()) result?.get(0)?.realPath else result?.get(0)?.compressPath
        // With no usable local path the upload is abandoned before any network call.
        if (realPath.isNullOrEmpty()) {
            dismissDialog()
            ToastUtils2.showShortToast("文件上传失败，请联系客服")
            return
        }

        // Uploaded under a random UUID name with a .png extension and image/png type, whatever the
        // picked file's format.
        val fileName = AddressUtils.generateUuid() + ".png"
        val uploadedUrl = NetworkManager
            .uploadFile(realPath, fileName, "image/png", null)
        if (uploadedUrl.isNullOrEmpty()) {
            dismissDialog()
            ToastUtils2.showShortToast("文件上传失败，请联系客服")
            return
        }

        // Stores the uploaded URL on the record and sets its status to "01".
        val updated = NetworkManager.updatePromotionRecordAd(
            item.promotionRecordId,
            item.promotionAdvertisingId,
            "01",
            uploadedUrl
        )

        if (!updated) {
            dismissDialog()
            ToastUtils2.showShortToast("文件上传失败，请联系客服")
            return
        }

        // On success onActionDone refreshes the host.
        onActionDone()
        ToastUtils2.showShortToast("文件上传成功")
    }

    override fun getData(refresh: Boolean) {
        super.getData(refresh)
        // A refresh clears the list first, so the new results replace the old rows instead of
        // adding to them.
        if (refresh) adapter.setList(emptyList())
        binding.refreshLayout.isRefreshing = refresh
        lifecycleScope.launch {
            // Each PromotionType maps to one request. TASK and ADMIN_REVIEWED_VIDEO send the same
            // getPromotionVideo call with "01", and ADMIN_REVIEW_VIDEO sends "00".
            val data: List<Promotion.DataDTO>? = when (type) {
                PromotionType.TASK -> NetworkManager
                    .getPromotionVideo(page, "01")

                PromotionType.PROCESSING -> NetworkManager
                    .getPromotionRecordAd(page)

                PromotionType.MINE -> NetworkManager
                    .getMyPromotionVideo(page, UserPrefs.uid)

                PromotionType.ADMIN_REVIEW_VIDEO -> NetworkManager
                    .getPromotionVideo(page, "00")

                PromotionType.ADMIN_REVIEWED_VIDEO -> NetworkManager
                    .getPromotionVideo(page, "01")

                PromotionType.ADMIN_REVIEW_EVIDENCE -> NetworkManager
                    .getAdminPromotionEvidence(page)
            }

            // Null means the request failed. For a load-more the page is lowered so a retry asks
            // for the same page; after a refresh, page stays at 1.
            if (data == null) {
                binding.refreshLayout.isRefreshing = false
                if (!refresh) {
                    page--
                    adapter.loadMoreModule.loadMoreFail()
                }
                ToastUtils2.showShortToast("网络错误")
                return@launch
            }

            // An empty page ends loading; fetched rows are appended after any existing ones.
            if (data.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(data)
                // Load-more stays on only when at least 20 rows came back. For example, 13 rows
                // mark the end of the list.
                if (data.size >= 20) adapter.loadMoreModule.loadMoreComplete()
                else adapter.loadMoreModule.loadMoreEnd()
            }
            binding.refreshLayout.isRefreshing = false

        }
    }

    private fun confirmRemoveVideo(item: Promotion.DataDTO) {
        // Removal calls auditingPromotionVideo with "00", an empty number and the item's current
        // amount. Cancelling only dismisses the dialog.
        DialogUtils.showAlert(requireActivity(), message = "确定要下架吗?", negative = {
            dismissDialog()
        }) {
            lifecycleScope.launch {
                showDialog()
                val result = NetworkManager
                    .auditingPromotionVideo(
                        item.promotionAdvertisingId,
                        "00",
                        "",
                        item.promotionAdvertisingAmount
                    )
                if (result) {
                    onActionDone()
                }
                dismissDialog()
            }
        }
    }

    private fun confirmReviewEvidence(item: com.cydabex.app.data.bean.Promotion.DataDTO) {
        // Approving evidence moves the record to status "02"; cancelling does nothing.
        DialogUtils.showAlert(requireActivity(), message = "确定要审核通过吗?", negative = {}) {
            lifecycleScope.launch {
                showDialog()
                val result = NetworkManager
                    .updatePromotionRecordAd(
                        item.promotionRecordId,
                        item.promotionAdvertisingId,
                        "02"
                    )
                if (result) onActionDone()
                dismissDialog()
            }
        }
    }

    /**
     * 提交审核
     */
    private fun confirmReviewVideo(
        item: com.cydabex.app.data.bean.Promotion.DataDTO,
        number: String,
        amount: String,
    ) {
        // Last step of the video review chain. It sends "01" with the number and amount typed in
        // the two earlier prompts.
        DialogUtils.showAlert(requireActivity(), message = "确定要审核通过吗?", negative = {}) {
            lifecycleScope.launch {
                showDialog()
                val result = NetworkManager
                    .auditingPromotionVideo(
                        item.promotionAdvertisingId,
                        "01",
                        number,
                        amount
                    )
                if (result) onActionDone()
                dismissDialog()
            }
        }
    }

    private fun promptAmount(
        item: Promotion.DataDTO,
        number: String,
    ) {
        // Second prompt: a numeric field prefilled with "1" and limited to 6 characters. Its text
        // is passed on unparsed as the amount.
        DialogUtils.showInputDialog(
            requireActivity(), "请输入金额", prefill = "1", inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_VARIATION_NORMAL, maxLength = 6,
        ) {
            confirmReviewVideo(item, number, it.text.toString())
        }
    }

    private fun promptNumber(item: com.cydabex.app.data.bean.Promotion.DataDTO) {
        // First prompt of the chain; the entered number is carried to promptAmount as text.
        DialogUtils.showInputDialog(
            requireActivity(), "请输入数量", prefill = "1", inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_VARIATION_NORMAL, maxLength = 6,
        ) {
            promptAmount(item, it.text.toString())
        }
    }
}
