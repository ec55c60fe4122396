/*
 * Shows one dynamic as a list header and, below it, either its comments or nearby people,
 * switching between the two modes through clickType. initData reads the launch bundle and creates
 * the presenter. initView builds the header, the adapter and the listeners. getData asks the
 * presenter for the detail; showDynamicDetail then stores it, hands it to both binders and loads
 * the list that clickType selects. The presenter answers through the DynamicCommentView callbacks,
 * which switch the shared recycler layout between its loading, content and failed views, while
 * replies, deletions, toolbar order actions and people search all go back through the same
 * presenter.
 */
package com.cydabex.app.ui.details

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import binder.DynamicCommentBinder
import binder.PeopleListBinder
import binding.NineImageBinder
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.R
import com.cydabex.app.adapter.details.DetailsAdapter
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.ui.dynamic.DynamicJumpUtils
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.AccountGuard
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.SensitiveWordChecker
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.nine_images.NineType
import com.cydabex.app.utils.share.ShareDynamicUtils
import config.AppConfig
import app.mvp.view.DynamicCommentView
import app.mvp.view.PeopleSearchView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DetailsActivityBinding
import app.databinding.DynamicItemBinding2
import app.prefs.ConfigPrefs
import app.prefs.UserPrefs
import app.presenter.DynamicCommentPresenter

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity(), DynamicCommentView {
    /**
     * Both bindings are lateinit: binding is set in getLayoutView and headerBinding in initView,
     * so a callback that touches either before those run throws.
     */
    private lateinit var binding: DetailsActivityBinding
    private lateinit var headerBinding: DynamicItemBinding2

    /**
     * Declared as PeopleSearchView but assigned a DynamicCommentPresenter in initData; every
     * detail, list, comment and order request on this screen goes through it.
     */
    private lateinit var detailsPresenter: PeopleSearchView

    /**
     * These are filled in initData through string templates, so a missing bundle key becomes the
     * text "null" rather than null or an empty string.
     */
    private lateinit var uid: String
    private lateinit var dynamicSeq: String
    private lateinit var createTime: String
    private lateinit var dynamicType: DynamicType
    /**
     * The current list mode; showPeopleList and showCommentList still show the content view but
     * drop rows that arrive for the other mode.
     */
    private lateinit var clickType: DetailsClickType
    private lateinit var adapter: DetailsAdapter

    // 当前查看动态
    private var dynamic: Dynamic.ClistBean? = null

    private val actions = DetailsActions()
    /**
     * Both binders are given the loaded dynamic in showDynamicDetail and are registered on the
     * adapter by item class in initView.
     */
    private val commentBinder = DynamicCommentBinder()
    private val peopleBinder = PeopleListBinder()

    /**
     * Page counter for nearby people only: showNearbyList and the search result reset it to 1, and
     * the load-more listener raises it.
     */
    private var currentPage: Int = 1
    private var searchContent: String? = null
    private var searchType: PeopleSearchType? = null
    /**
     * commentType and replyUid are set by whichever action opens the reply dialog ("2" with the
     * author's uId, "3" with a comment's tagId) and are read when the comment is sent.
     */
    private var commentType: String = "2"
    private var replyUid: String = ""
    private var match: String = ""

    override fun getLayoutView(): View {
        binding = DetailsActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // The bundle is required: !! throws if it is absent, and the as-casts throw if "type" or
        // "clickType" is missing or is not the expected enum.
        val bundle = intent.getBundleExtra("bundle")!!
        uid = "${bundle.getString("uid")}"
        dynamicSeq = "${bundle.getString("dynamicSeq")}"
        createTime = "${bundle.getString("createTime")}"
        dynamicType = bundle.getSerializable("type") as DynamicType
        match = "${bundle.getString("match")}"
        clickType = bundle.getSerializable("clickType") as DetailsClickType

        detailsPresenter = DynamicCommentPresenter(this)
    }

    override fun initView() {
        initToolBar("动态详情")

        // The arrange menu is added only when the bundle uid equals the stored UserPrefs.uid.
        if (uid == UserPrefs.uid) {
            setupToolbarMenu(binding.toolbar.toolbar)
        }

        headerBinding = DynamicItemBinding2.inflate(layoutInflater)
        adapter = DetailsAdapter()
        adapter.addHeaderView(headerBinding.root)

        binding.recyclerView.recyclerView.adapter = adapter
        binding.recyclerView.swipeRefreshLayout.setOnRefreshListener {
            getData(true)
        }

        adapter.setOnItemClickListener(itemClickListener)
        adapter.setOnItemLongClickListener(itemLongClickListener)
        // Only views with the id message fire childClickListener; child clicks are not reported
        // without this registration.
        adapter.addChildClickViewIds(R.id.message)
        adapter.setOnItemChildClickListener(childClickListener)
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        // Rows are rendered by item class, comment beans by commentBinder and people beans by
        // peopleBinder, so one adapter serves both modes.
        adapter.addItemBinder(DynamicComment.ListBean::class.java, commentBinder)
        adapter.addItemBinder(PeopleList.ClistBean::class.java, peopleBinder)

        headerBinding.likeCountText.text = match
        when (dynamicType) {
            DynamicType.START_BUSINESS -> {
                headerBinding.includedFooter.layout.visibility = View.GONE
                headerBinding.commentLayout.visibility = View.GONE
                headerBinding.shareText.visibility = View.GONE
            }

            DynamicType.PROPAGANDA -> {
                headerBinding.includedFooter.layout.visibility = View.GONE
                headerBinding.commentLayout.visibility = View.GONE
                headerBinding.shareText.visibility = View.GONE
            }

            else -> {}
        }
        headerBinding.dynamicType = dynamicType
        headerBinding.handler = actions
        headerBinding.videoPlayer.fullscreenButton.setOnClickListener {
            headerBinding.videoPlayer.startWindowFullscreen(activity, false, true)
        }
        headerBinding.videoPlayer.startButton.setOnClickListener {
            // Playback needs login: a logged-out user is redirected and nothing else happens;
            // otherwise the button toggles between pause and play.
            if (!UserPrefs.isLogin) {
                AccountGuard.redirectIfNotLoggedIn(activity)
                return@setOnClickListener
            }

            if (headerBinding.videoPlayer.isInPlayingState) {
                headerBinding.videoPlayer.onVideoPause()
            } else {
                headerBinding.videoPlayer.startPlayLogic()
            }
        }
        binding.actions = actions
    }

    override fun onDestroy() {
        headerBinding.videoPlayer.onVideoPause()
        super.onDestroy()
    }

    /**
     * refresh only decides whether the loading view is shown first; both paths request the detail
     * by dynamicSeq and createTime, and the answer arrives in showDynamicDetail or
     * getDynamicDetailError.
     */
    override fun getData(refresh: Boolean) {
        if (refresh) {
            binding.recyclerView.showLoadingViewLayout()
        }

        detailsPresenter.loadDetail(dynamicSeq, createTime)
    }

    override fun deleteDynamicPushError(throwable: Throwable) {
        dismissDialog()
        ToastUtils2.showShortToast("$throwable")
    }

    override fun selectDynamicCommentError(throwable: Throwable) {
        binding.recyclerView.showFailedViewLayout()
        ToastUtils2.showShortToast("$throwable")
    }

    override fun setOrderStateSuccess(common: Common) {
        dismissDialog()
        ToastUtils2.showShortToast("修改成功")
        getData()
    }

    override fun showPeopleLoading() {
        // Only the first page swaps in the full loading view, so load-more pages leave the current
        // rows visible.
        if (currentPage == 1) binding.recyclerView.showLoadingViewLayout()
    }

    override fun getDynamicDetailError(throwable: Throwable) {
        binding.recyclerView.showFailedViewLayout()
    }

    // 动态详情数据
    override fun showDynamicDetail(dynamic: Dynamic.ClistBean) {
        binding.recyclerView.showContentViewLayout()
        this.dynamic = dynamic
        headerBinding.item = dynamic
        // The flag is false both for a null video and for the literal text "null".
        headerBinding.showVideo = dynamic.video != null && dynamic.video != "null"
        NineImageBinder().loadImages(this, headerBinding.images, dynamic.image1, NineType.DYNAMIC)
        commentBinder.setDynamic(this.dynamic)
        peopleBinder.setDynamic(this.dynamic)

        // The launch clickType picks the list that is loaded once the detail is in; any other
        // value loads no list.
        if (clickType == DetailsClickType.COMMENT) {
            actions.showComments()
        } else if (clickType == DetailsClickType.NEARBY) {
            actions.showNearbyList()
        }
    }

    override fun showOrderStateLoading() = showDialog()

    override fun showPeopleList(data: List<PeopleList.ClistBean>) {
        binding.recyclerView.showContentViewLayout()

        // 只有查看附近才显示下拉加载更多
        if (clickType != DetailsClickType.NEARBY) return

        adapter.addData(data)

        // Fewer than 5 rows marks the end: a page of 3 calls loadMoreEnd, while a page of 5 calls
        // loadMoreComplete, so the next scroll can trigger loadMoreListener.
        if (data.size < 5) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showCommentLoading() {
        // Clears the rows before showing the loading view, so the comments that are loaded next
        // are not appended to the old ones.
        adapter.setList(mutableListOf())
        binding.recyclerView.showLoadingViewLayout()
    }

    override fun showDeleteCommentLoading() = showDialog()

    override fun showCommentList(data: List<DynamicComment.ListBean>) {
        binding.recyclerView.showContentViewLayout()

        if (clickType != DetailsClickType.COMMENT) return

        // Comments arrive as one batch: they are appended and load more is ended at once.
        adapter.addData(data)
        adapter.loadMoreModule.loadMoreEnd()
    }

    override fun commentError(throwable: Throwable) {
        dismissDialog()
        ToastUtils2.showShortToast("$throwable")
    }

    override fun showCommentSending() = showDialog()

    override fun commentSuccess(common: Common) {
        dismissDialog()
        // A sent comment reloads the whole comment list instead of inserting the new comment
        // locally; deletion does the same.
        detailsPresenter.loadComments(dynamicSeq, createTime)
    }

    override fun getPeopleListError(throwable: Throwable) {
        binding.recyclerView.showFailedViewLayout()
    }

    override fun showDetailLoading() {
        binding.recyclerView.showLoadingViewLayout()
    }

    override fun deleteDynamicCommentError(throwable: Throwable) {
        dismissDialog()
    }

    override fun deleteCommentSuccess(common: Common) {
        dismissDialog()
        detailsPresenter.loadComments(dynamicSeq, createTime)
        ToastUtils2.showShortToast("删除成功")
    }

    private fun setupToolbarMenu(toolbar: MaterialToolbar) {
        toolbar.inflateMenu(R.menu.arrange_matter)

        // 设置菜单项颜色
        val menu = toolbar.menu
        // Each menu icon is tinted with R.color.text; items without an icon are skipped by the
        // safe call.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val drawable = item.icon
            drawable?.setTint(ColorUtils.getColor(R.color.text))
        }

        // 设置菜单项点击监听
        toolbar.setOnMenuItemClickListener { menuItem ->
            // 处理菜单项点击事件
            when (menuItem.itemId) {
                R.id.arrange -> {
                    DialogUtils.showListDialog(
                        activity,
                        "请选择",
                        listOf("派单完成", "派单结束", "修改订单", "取消")
                    ) {
                        // Index 0 sends state "01", index 1 sends "03", index 2 opens the edit
                        // screen for the current dynamic through publishLauncher, and index 3
                        // matches no branch.
                        when (it) {
                            0 -> detailsPresenter.setOrderState(dynamicSeq, createTime, "01")
                            1 -> detailsPresenter.setOrderState(dynamicSeq, createTime, "03")
                            2 -> PaymentHelper.toPublishEdit(activity, PublishType.RE_DYNAMIC, dynamic, publishLauncher)
                        }
                    }
                }
            }
            // Returning false reports the menu click as not handled.
            false
        }
    }


    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires; RESULT_OK reloads the detail.
     */
    private val publishLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 修改订单成功后刷新详情
            binding.recyclerView.showLoadingViewLayout()
            getData(true)
        }
    }

    private var loadMoreListener = OnLoadMoreListener {
        AppLog.logDebug("DetailsActivity下滑加载更多currentPage:$currentPage\t")
        // currentPage rises before the request, so the first load-more asks for page 2.
        // Coordinates are passed as they are, which may be null. The current search content and
        // type are passed along as on the first page.
        currentPage += 1
        detailsPresenter.loadNearbyPeople(uid, dynamic?.lat, dynamic?.lng, searchContent, searchType, currentPage)
    }

    /**
     * Comment rows react only to the message view; people rows open a chat on any registered child
     * click, and message is the only id registered.
     */
    private var childClickListener = OnItemChildClickListener { adapter, view, position ->
        val element = adapter.data[position]
        if (isEmptyValue(element)) return@OnItemChildClickListener

        when (element) {
            is DynamicComment.ListBean -> {
                when (view.id) {
                    R.id.message -> DynamicJumpUtils.startChat(this@DetailsActivity, element.userName, element.userId)
                }
            }

            is PeopleList.ClistBean -> {
                DynamicJumpUtils.startChat(this@DetailsActivity, element.uName, element.uId)
            }

            else -> {}
        }
    }

    private var itemClickListener = OnItemClickListener { adapter, view, position ->
        val element = adapter.data[position]
        if (isEmptyValue(element)) return@OnItemClickListener

        when (element) {
            is DynamicComment.ListBean -> {
                val userName = element.userName
                // Tapping a comment makes the reply target that comment: replyUid becomes its
                // tagId and commentType becomes "3" before the dialog opens.
                replyUid = element.tagId
                commentType = "3"
                // "00" shows a message instead of the dialog, "01" opens it, "02" opens it only
                // when redirectIfIncomplete returns false, and any other value does nothing.
                when (ConfigPrefs.dynamicComment) {
                    "00" -> DialogUtils.showMessage(activity, message = "此功能暂未开放")
                    "01" -> showCommentDialog(userName)
                    "02" -> if (!AccountGuard.redirectIfIncomplete(activity)) {
                        showCommentDialog(userName)
                    }
                }
            }

            is PeopleList.ClistBean -> {
                DynamicJumpUtils.startChat(this@DetailsActivity, element.uName, element.uId)
            }

            else -> {}
        }
    }

    private var itemLongClickListener = OnItemLongClickListener { adapter, view, position ->
        val element = adapter.data[position]
        // The long-click is consumed by returning true on every path, including empty rows.
        if (isEmptyValue(element)) return@OnItemLongClickListener true

        when (element) {
            is DynamicComment.ListBean -> {
                // Deletion is offered only to admins or to the comment's own author; the request
                // passes the comment's userId and timeStamp.
                if (AppConfig.isAdmin() || element.userId == UserPrefs.uid) {
                    DialogUtils.showAlert(activity, message = "是否要删除当前留言", negative = {}) {
                        detailsPresenter.deleteComment(element.userId, element.timeStamp)
                    }
                }
            }

            else -> {}
        }
        true
    }

    // 附近人搜索结果
    private val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.data != null && result.resultCode == Activity.RESULT_OK) {
            // A search result switches to nearby mode, clears the rows and stores content and type
            // so that load-more pages repeat the same search; null coordinates become "0" here.
            clickType = DetailsClickType.NEARBY
            adapter.setList(mutableListOf())
            val content = result.data?.getStringExtra("content")
            // An OK result with data must carry a PeopleSearchType under "type" for this non-null
            // cast to pass.
            val type = result.data?.getSerializableExtra("type") as PeopleSearchType
            searchContent = content
            searchType = type
            currentPage = 1
            val lat = dynamic?.lat ?: "0"
            val lng = dynamic?.lng ?: "0"
            detailsPresenter.loadNearbyPeople(uid, lat, lng, content, type, currentPage)
        }
    }

    // 显示评论对话框
    private fun showCommentDialog(userName: String) {
        // The page header stays hidden while the input dialog is open and is shown again when the
        // dialog is dismissed.
        binding.header.visibility = View.GONE
        val dialog = DialogUtils.showInputDialog(
            this,
            title = "回复${userName}"
        ) {
            // Text that contains a sensitive word is not sent.
            if (SensitiveWordChecker.containsSensitiveWord(activity, it.text.toString())) return@showInputDialog
            // 二级评论内容添加用户名
            val content = if (commentType == "3") {
                "//|@${userName}:|${it.text}"
            } else {
                "${it.text}"
            }
            // replyUid and commentType are read at send time, so they hold whatever the last
            // action that opened the dialog set.
            detailsPresenter.sendComment(dynamicSeq, createTime, content, replyUid, commentType)
        }
        dialog.setOnDismissListener {
            binding.header.visibility = View.VISIBLE
        }
    }

    // 页面点击事件
    inner class DetailsActions {
        // 查看评论内容
        fun showComments() {
            // showComments and showNearbyList mirror each other: each sets clickType, clears the
            // rows, flips header and actionLayout visibility and swaps the two text color pairs
            // before requesting its list.
            if (isEmptyValue(dynamic)) return
            clickType = DetailsClickType.COMMENT
            adapter.setList(mutableListOf())
            binding.header.visibility = View.VISIBLE
            headerBinding.actionLayout.visibility = View.GONE
            headerBinding.contentText.setTextColor(ColorUtils.getColor(R.color.default_color))
            headerBinding.timeText.setTextColor(ColorUtils.getColor(R.color.default_color))
            headerBinding.commentCountText.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
            headerBinding.likeCountText.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
            detailsPresenter.loadComments(dynamicSeq, createTime)
        }

        // 回复作者
        fun replyToAuthor() {
            if (isEmptyValue(dynamic)) return
            // The dynamic's author is the reply target, with commentType "2", gated by
            // dynamicComment in the same way as comment replies.
            val userName = dynamic?.uName.orEmpty()
            replyUid = dynamic?.uId.orEmpty()
            commentType = "2"
            when (ConfigPrefs.dynamicComment) {
                "00" -> DialogUtils.showMessage(activity, message = "此功能暂未开放")
                "01" -> showCommentDialog(userName)
                "02" -> if (!AccountGuard.redirectIfIncomplete(activity)) {
                    showCommentDialog(userName)
                }
            }
        }

        fun jumpToDynamic(item: Dynamic.ClistBean) {
            DynamicJumpUtils.onDynamicClick(activity, item)
        }

        fun openDynamicPage(item: Dynamic.ClistBean) {
            DynamicJumpUtils.contact(activity, item)
        }

        fun openDynamicDetail(item: Dynamic.ClistBean) {
            DynamicJumpUtils.showTaskPosition(activity, item)
        }

        // 查看附近人
        fun showNearbyList() {
            if (isEmptyValue(dynamic)) return
            clickType = DetailsClickType.NEARBY
            adapter.setList(mutableListOf())
            binding.header.visibility = View.GONE
            headerBinding.actionLayout.visibility = View.VISIBLE
            headerBinding.contentText.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
            headerBinding.timeText.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
            headerBinding.commentCountText.setTextColor(ColorUtils.getColor(R.color.default_color))
            headerBinding.likeCountText.setTextColor(ColorUtils.getColor(R.color.default_color))
            // Plain nearby mode clears any earlier search, so later load-more pages pass null
            // content and type.
            currentPage = 1
            searchContent = null
            searchType = null
            val lat = dynamic?.lat ?: "0"
            val lng = dynamic?.lng ?: "0"
            detailsPresenter.loadNearbyPeople(uid, lat, lng, null, null, currentPage)
        }

        // 附近人搜索
        fun openPeopleSearch() {
            // The search screen's result comes back through searchLauncher.
            PaymentHelper.toPeopleSearch(activity, searchLauncher)
        }

        // 分享动态
        fun shareDynamic(item: Dynamic.ClistBean?) {
            // The two types that hide the header's footer get the card share dialog and all others
            // the regular one; both share the header root and the item's dynamicSeq, which is null
            // for a null item.
            if (dynamicType == DynamicType.START_BUSINESS || dynamicType == DynamicType.PROPAGANDA) {
                ShareDynamicUtils.showShareCardDialog(activity, headerBinding.itemDynamic, item?.dynamicSeq)
            } else {
                ShareDynamicUtils.showShareDialog(activity, headerBinding.itemDynamic, item?.dynamicSeq)
            }
        }
    }
}

/** The header binding names the video flag `selected`; its root is the order card; the binder's name is bindNineImages. */
private var DynamicItemBinding2.showVideo: Boolean?
    get() = selected
    set(value) = setSelected(value)
private val DynamicItemBinding2.itemDynamic: View get() = root
/**
 * showDynamicDetail calls this with dynamic.image1 and NineType.DYNAMIC to fill the header's
 * images view.
 */
private fun NineImageBinder.loadImages(activity: Activity, view: androidx.recyclerview.widget.RecyclerView, images: String?, type: NineType) =
    bindNineImages(activity, view, images, type)
