/*
 * Builds the profile tab: once logged in, it loads user info and renders it together with the
 * merchant account. Loads start on onStart, on pull-to-refresh and on a matching EventBus event. A
 * successful user-info load fills the profession list, padded to at least four rows, and then
 * starts the merchant-account load; that result stores the pay password and binds the account.
 * Renaming a profession shows a progress dialog and calls MineViewModel; the updateState observer
 * closes the dialog and reloads user info. ProxyClick holds the layout's click actions, including
 * the avatar flow of permission check, picker, 2:1 crop, compression and upload.
 */
package com.cydabex.app.ui.mine

import com.cydabex.app.base.BaseMineFragment
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.shinichi.library.ImagePreview
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.cydabex.app.R
import com.cydabex.app.data.bean.NoUserProfession
import com.cydabex.app.data.bean.UserProfession
import com.cydabex.app.data.remote.NetworkManager
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.promotion.PromotionType
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.DateUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.isEmptyData
import com.cydabex.app.utils.ext.observeInFragment
import com.cydabex.app.utils.ext.setupRecyclerView
import com.cydabex.app.utils.picture_selector.GlideImageEngine
import com.cydabex.app.view_model.MerAccountViewModel
import com.cydabex.app.view_model.UserViewModel
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlinx.coroutines.launch
import app.profession.binder.NoUserProfessionBinder
import app.profession.binder.UserProfessionBinder
import config.AppConfig
import app.databinding.MineFragmentBinding
import event.MessageEvent
import app.prefs.UserPrefs
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import urls.userFilesUrl

class MineFragment : BaseMineFragment() {

    /**
     * On API 33 and above the picker needs camera plus the granular media-read permissions; on
     * older releases it needs camera plus both external-storage permissions. All entries must be
     * granted before the picker opens.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * All three view models are activity-scoped, so their LiveData and loaded data are shared with
     * other fragments of the same activity.
     */
    private val mineViewModel: MineViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val merAccountViewModel: MerAccountViewModel by activityViewModels()
    private lateinit var binding: MineFragmentBinding
    private lateinit var adapter: BaseBinderAdapter

    /**
     * The refresh and child-click listeners are held in fields so a single instance is registered
     * once in initView.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { onRefreshList() }
    private val itemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        onItemChildClick(adapter, view, position)
    }

    /**
     * Inflates the menu and tints every item icon with the same color before wiring clicks, so
     * icons added to menu_mine later are tinted too.
     */
    private fun setupToolbarMenu(toolbar: MaterialToolbar) {
        toolbar.inflateMenu(R.menu.menu_mine)
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.setTint(ColorUtils.getColor(R.color.color_99000000))
        }
        toolbar.setOnMenuItemClickListener { item ->
            onToolbarMenuItemClick(item)
        }
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // The settings item is the only one handled; every item click returns false whether or
            // not it was matched.
            R.id.menu_settings -> PaymentHelper.instance.toSettings(requireActivity())
        }
        return false
    }

    /**
     * Opens the video player with the first hosted help clip and its title; the two methods below
     * do the same with the second and third clips.
     */
    private fun showAboutOrderVideo(view: View) {
        PaymentHelper.instance.toVideo(
            requireActivity(),
            "http://media.example/demo/help1.mp4",
            "关于接单"
        )
    }

    private fun showFindPeopleVideo(view: View) {
        PaymentHelper.instance.toVideo(
            requireActivity(),
            "http://media.example/demo/help2.mp4",
            "找人发单"
        )
    }

    private fun showEarnSaveVideo(view: View) {
        PaymentHelper.instance.toVideo(
            requireActivity(),
            "http://media.example/demo/help3.mp4",
            "赚钱省钱"
        )
    }

    /**
     * Rows can hold UserProfession or NoUserProfession items. Both settings-icon ids open the
     * rename dialog for any row, while the yubi id opens the margin page for the profession at
     * that position.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.setting_icon || view.id == R.id.profession_setting_icon) {
            showEditProfessionDialog(position)
            return
        }
        if (view.id == R.id.yubi) {
            val userProfession = adapter.data[position] as UserProfession
            PaymentHelper.instance.toMargin(requireActivity(), userProfession)
            return
        }
    }

    private fun onRefreshList() {
        getData()
    }

    private fun showEditProfessionDialog(position: Int) {
        // For a NoUserProfession row the cast fails and the dialog opens with an empty prefill.
        val userProfession = adapter.data[position]
        val name = (userProfession as? UserProfession)?.upName ?: ""
        DialogUtils.showInputDialog(
            requireActivity(),
            "修改专业",
            prefill = name,
            maxLength = 6
        ) { editText ->
            val professionName = editText.text.toString()
            showDialog()
            // The position is passed along so the view model knows which profession slot to
            // update; the progress dialog shown just before is dismissed by the updateState
            // observer.
            mineViewModel.updateProfession(professionName, position)
        }
    }

    /**
     * Does nothing when not logged in; otherwise it only requests user info, and the merchant
     * account is fetched later from that request's success handler.
     */
    override fun getData(page: Boolean) {
        if (!UserPrefs.isLogin)
            return
        userViewModel.getUserInfo()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, page: Boolean): View {
        binding = MineFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The update observer closes the progress dialog on either outcome, and on success reloads
     * user info so the list shows the new names.
     */
    override fun initObserver() {
        observeInFragment(this,
            mineViewModel.updateState,
            doOnSubscribe = {},
            doOnSuccess = {
                dismissDialog()
                userViewModel.getUserInfo()
            }, doOnError = {
                dismissDialog()
            })

        // Both success and error stop the refresh spinner before the empty-data early return, so
        // the spinner never stays on for an empty result.
        observeInFragment(this,
            merAccountViewModel.getMerAccountData(),
            doOnSubscribe = {
                binding.refreshLayout.isRefreshing = true
            },
            doOnSuccess = { data ->
                binding.refreshLayout.isRefreshing = false
                if (data.isEmptyData()) return@observeInFragment
                val paypassword = data.merAccount?.paypassword
                if (data.merAccount != null && !paypassword.isEmptyData()) {
                    // The pay password is cached only when the account object exists and the
                    // password is non-empty; otherwise the previously stored value is left as it
                    // is.
                    UserPrefs.setPayPwd(paypassword.toString())
                }
                binding.account = data
            }, doOnError = {
                binding.refreshLayout.isRefreshing = false
            })

        // Every success rebuilds the whole list and then calls getMerAccount, so one refresh
        // always runs both requests, one after the other.
        observeInFragment(this,
            userViewModel.userInfoLiveData,
            doOnSubscribe = {
                binding.refreshLayout.isRefreshing = true
            },
            doOnSuccess = { data ->
                binding.refreshLayout.isRefreshing = false
                if (data.isEmptyData()) return@observeInFragment
                binding.titleBar.toolbar.title = data.uName

                val list = mutableListOf<Any>()
                data.userProfessions.forEach {
                    // A profession with a blank name is shown as an empty slot. Example: two
                    // entries, one blank, give [UserProfession, NoUserProfession], then two
                    // padding slots are added for four rows. Five named entries give five rows and
                    // no padding.
                    if (it.upName.isBlank()) {
                        list.add(NoUserProfession())
                    } else {
                        list.add(it)
                    }
                }
                // always show at least four profession slots
                if (list.size < 4) {
                    val count = 4 - list.size
                    (1..count).forEach { _ ->
                        list.add(NoUserProfession())
                    }
                }
                adapter.setList(list)
                binding.userInfo = data
                merAccountViewModel.getMerAccount()
            },
            doOnError = {
                binding.refreshLayout.isRefreshing = false
            })
    }

    /**
     * The debug-only name text is shown when AppConfig.isDebug is set. The spinner starts on,
     * since getData runs from onStart and a result handler turns it off.
     */
    override fun initView() {
        if (AppConfig.isDebug) {
            binding.nameText.visibility = View.VISIBLE
        }
        binding.viewModel = mineViewModel
        binding.proxyClick = ProxyClick()
        setHasOptionsMenu(true)
        setupToolbarMenu(binding.titleBar.toolbar)
        adapter = BaseBinderAdapter()
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(requireActivity()), adapter)
        // Each item class is mapped to its binder, so the list runtime type decides the row
        // layout; only these two types may be put into the adapter.
        adapter.addItemBinder(UserProfession::class.java, UserProfessionBinder())
        adapter.addItemBinder(NoUserProfession::class.java, NoUserProfessionBinder())
        // Child clicks are only delivered for views registered here, which must match the ids
        // checked in onItemChildClick.
        adapter.addChildClickViewIds(R.id.profession_setting_icon, R.id.yubi, R.id.setting_icon)
        adapter.setOnItemChildClickListener(itemChildClickListener)
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener(refreshListener)

        // The three header icons each open a help video, despite their ids: settingsIcon plays the
        // first clip, messageIcon the second, scanIcon the third.
        binding.settingsIcon.setOnClickListener { showAboutOrderVideo(it) }
        binding.messageIcon.setOnClickListener { showFindPeopleVideo(it) }
        binding.scanIcon.setOnClickListener { showEarnSaveVideo(it) }

        if (AppConfig.isReview()) {
            binding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * Other screens can post a MessageEvent with this key to force a reload; it is received on the
     * main thread because the registration is enabled by isRegisterEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.key == "EVENT_REFRESH_MINE") {
            onRefreshList()
        }
    }

    /**
     * Reloading on each onStart keeps the tab current after returning from the settings, payment
     * or profile screens it opens.
     */
    override fun onStart() {
        super.onStart()
        getData()
    }

    override fun isRegisterEventBus() = true

    /**
     * Assigned to the binding's proxyClick variable, so the layout's data-binding expressions can
     * call its public methods; the private helpers serve only the avatar flow.
     */
    inner class ProxyClick {

        /**
         * Opens the gallery for a single image with a camera tile. Crop and compression are
         * delegated to the helpers below, and the picker reports a media item that carries
         * whichever paths those steps produced.
         */
        private fun openPicker() {
            PictureSelector.create(this@MineFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    startCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
                }
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    compressImage(context, source, call)
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(list: ArrayList<LocalMedia>?) {
                        if (list.isEmptyData()) return
                        // The empty check guards the non-null assertion: only the first item is
                        // used, since at most one can be selected.
                        val data = list?.get(0)!!
                        // When no crop path exists the original file is uploaded. Otherwise the
                        // compressed path is used, or the cropped file when compression gave none.
                        val path = if (data.cutPath.isNullOrBlank()) data.path
                            else if (data.compressPath.isNullOrBlank()) data.cutPath
                            else data.compressPath
                        // Example of the path choice: no crop path means the original path is
                        // uploaded; a crop path without a compress path uploads the cropped file;
                        // both set uploads the compressed file.
                        showDialog()
                        mineViewModel.updateAvatar(path)
                    }

                    override fun onCancel() {}
                })
        }

        /**
         * Crops to a fixed 2:1 ratio (400 by 200) with free-style cropping off and the bottom
         * controls hidden. The result goes back to the given fragment under the picker's
         * requestCode so the picker can resume.
         */
        private fun startCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            val options = UCrop.Options().apply {
                setHideBottomControls(true)
                setFreeStyleCropEnabled(false)
                setShowCropFrame(false)
                setShowCropGrid(true)
                setCircleDimmedLayer(false)
                withAspectRatio(400F, 200F)
                isCropDragSmoothToCenter(false)
            }
            uCrop.withOptions(options)
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }

        /**
         * Luban skips files under the ignoreBy threshold of 100 KB. On failure it reports a null
         * path for that source, so the picker keeps no compressed path and onResult falls back to
         * the cropped file.
         */
        private fun compressImage(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String?, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        call?.onCallback(source, null)
                    }
                }).launch()
        }

        /**
         * Starts the payment flow with mActivity, supplied by the base class.
         */
        fun openShop() {
            PaymentHelper.instance.onPayStart(mActivity)
        }

        /**
         * Index 0 of the list dialog previews the current avatar and index 1 starts the change
         * flow, checking permissions first.
         */
        fun showAvatarMenu() {
            DialogUtils.showListDialog(
                requireActivity(), "请选择", arrayOf("查看", "修改").toList()
            ) {
                when (it) {
                    0 -> {
                        // The stored avatar value is appended to the user files base URL.
                        val imgUrl = userFilesUrl + UserPrefs.avatarUrl
                        ImagePreview.getInstance()
                            .setContext(requireActivity())
                            .setIndex(0)
                            .setImageList(arrayOf(imgUrl).toList())
                            .start()
                    }
                    1 -> {
                        // If everything is already granted the picker opens directly. Otherwise a
                        // top popup explains the request and stays visible until grant, denial or
                        // the rationale dialog closes it.
                        if (PermissionUtils.isGranted(*permissions)) {
                            openPicker()
                        } else {
                            val popupWindow = DialogUtils.showTopPopup(
                                requireActivity(), "访问照片和视频权限申请说明",
                                "访问照片和视频，用户发单时，展示订单的详细信息"
                            )
                            PermissionUtils.permission(*permissions)
                                .callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(permissionsGranted: List<String>) {
                                        popupWindow.dismiss()
                                        openPicker()
                                    }

                                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                                        popupWindow.dismiss()
                                    }
                                })
                                .rationale { _, shouldRequest ->
                                    val builder = AlertDialog.Builder(requireActivity())
                                    builder.setTitle("提示")
                                    val messageStr = "访问照片和视频权限用于${StringUtils.getString(R.string.app_name)}更新头像，请手动打开"
                                    builder.setMessage(messageStr)
                                    builder.setNegativeButton("取消") { dialog, _ ->
                                        dialog.dismiss()
                                        popupWindow.dismiss()
                                    }
                                    builder.setPositiveButton("确定") { dialog, _ ->
                                        dialog.dismiss()
                                        popupWindow.dismiss()
                                        AppUtils.launchAppDetailsSettings(requireActivity().packageName)
                                    }
                                    val dialog = builder.create()
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.show()
                                    //更改按钮文字颜色
                                    val btnNegative: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                    // The buttons exist only after show(), so their colors and
                                    // backgrounds can only be styled after that call.
                                    btnNegative.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                                    btnNegative.setBackgroundResource(R.color.dialog_button_bg)
                                    val btnPositive: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    btnPositive.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                                    btnPositive.setBackgroundResource(R.color.dialog_button_bg)
                                }.request()
                        }
                    }
                }
            }
        }

        fun openAccountPage() {
            PaymentHelper.instance.toBalance(requireActivity())
        }

        fun openMyDynamic() {
            PaymentHelper.instance.toDynamic(requireActivity(), UserPrefs.uid, DynamicType.MY)
        }

        /**
         * Opens an empty input limited to 20 characters and saves the text through
         * updateSignature; no progress dialog is shown here.
         */
        fun editEnterprise() {
            DialogUtils.showInputDialog(
                requireActivity(), "修改企业",
                maxLength = 20,
                positive = { editText ->
                    val signature = editText.text.toString()
                    mineViewModel.updateSignature(signature)
                }
            )
        }

        /**
         * Fetches fresh user info in a coroutine tied to the fragment lifecycle, closing the
         * progress dialog before the null check so it also closes when the fetch fails.
         */
        fun openOfflineStore() {
            lifecycleScope.launch {
                showDialog()
                val data = NetworkManager.getUserInfo()
                dismissDialog()
                if (data == null)
                    return@launch
                var needShowWeb = false
                // Blank-name professions are skipped, and the loop stops at the first named one
                // that DateUtils.isOverNinetyDays accepts. So the web page opens if any named
                // profession qualifies; otherwise the eligibility message is shown.
                for (item in data.userProfessions) {
                    if (TextUtils.isEmpty(item.upName)) {
                        continue
                    }
                    needShowWeb = DateUtils.isOverNinetyDays(item.creatTime)
                    if (needShowWeb) {
                        AppLog.logDebug("profession=$item")
                        break
                    }
                }
                if (needShowWeb) {
                    PaymentHelper.instance.toWeb(mActivity, "线下店", "https://mp.weixin.qq.com/s/9ztLtJAN7i4DxXyJC6p9lQ", WebType.NORMAL)
                } else {
                    DialogUtils.showMessage(mActivity, message = "申请资格\n需开通质保\n满足3个月以上")
                }
            }

        }

        /**
         * Opens the promotion screen in TASK mode.
         */
        fun openPromotionTask() {
            PaymentHelper.instance.toPromotion(requireActivity(), PromotionType.TASK)
        }

        /**
         * Despite its name this opens the VIP page through PaymentHelper.
         */
        fun openMyProfile() {
            PaymentHelper.instance.toVip(requireActivity())
        }
    }
}
