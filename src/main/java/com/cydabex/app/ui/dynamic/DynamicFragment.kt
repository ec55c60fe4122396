/*
 * Shows a paged list of dynamic items of one DynamicType for one uid, in a multi-type recycler
 * with swipe refresh, load-more, and empty, loading and failure layouts. initData reads the
 * arguments and builds the adapter and DynamicActionPresenter, so it must run before initView,
 * initListener or getData touch them. getData asks the presenter for the current page, and the
 * presenter answers through the DynamicStateView callbacks here, which clear or append rows, show
 * dialogs and toast results. EventBus events can restart the list from page 1 or redraw a shared
 * row. The ProxyClick given to the adapter routes row taps to sharing, details, jump helpers and
 * an admin menu.
 */
package com.cydabex.app.ui.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.R
import com.cydabex.app.adapter.DynamicAdapter
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.ui.details.DetailsClickType
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.AccountGuard
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.share.ShareDynamicUtils
import app.databinding.MultiTypeRecyclerBinding
import app.mvp.view.DynamicActionView
import app.mvp.view.DynamicStateView
import app.presenter.DynamicActionPresenter
import event.MessageEvent
import kotlinx.coroutines.launch
import dao.SecondDao
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class DynamicFragment : HiltDynamicFragment(), DynamicStateView {

    private lateinit var binding: MultiTypeRecyclerBinding
    private lateinit var type: DynamicType
    private lateinit var adapter: DynamicAdapter
    private lateinit var dynamicPresenter: DynamicActionView
    /**
     * Pages start at 1. Refresh and events reset it to 1, and load-more increments it.
     * showDynamicList and showPublishLoading compare it with 1 to decide whether to clear the rows
     * first.
     */
    private var page = 1
    /**
     * Built with a string template, so a missing "uid" argument becomes the text "null" rather
     * than a null reference.
     */
    private lateinit var uid: String

    @Inject
    lateinit var presenter: SecondDao

    /**
     * The refresh flag is ignored. The request always uses the current type, uid and page, so
     * callers set page before calling.
     */
    override fun getData(refresh: Boolean) {
        dynamicPresenter.showDynamicTypeChanged(type, uid, page)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, isCreateView: Boolean): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        binding = MultiTypeRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initCommonActivityToolbar(mContext: Context, toolbar: MaterialToolbar) {
        super.initCommonActivityToolbar(mContext, toolbar)
        // Only these two types get the publish menu.
        if (type == DynamicType.START_BUSINESS || type == DynamicType.PROPAGANDA) {
            initToolbarMenu(toolbar)
        }
    }

    private fun initToolbarMenu(toolbar: MaterialToolbar) {
        toolbar.inflateMenu(R.menu.publish)
        val menu = toolbar.menu
        val menuSize = menu.size()
        for (i in 0 until menuSize) {
            val menuItem = menu.getItem(i)
            val drawable = menuItem.icon
            drawable?.setTint(ColorUtils.getColor(R.color.colorIcon))
        }
        // Publishing goes through startActivityLauncher, so an OK result reaches the praise dialog
        // at the end of the class. Other types do nothing. Returning false reports the click as
        // not consumed.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.publish -> {
                    when (type) {
                        DynamicType.START_BUSINESS -> {
                            PaymentHelper.instance.toPublishForResult(mActivity, PublishType.START_BUSINESS, startActivityLauncher)
                        }
                        DynamicType.PROPAGANDA -> {
                            PaymentHelper.instance.toPublishForResult(mActivity, PublishType.PROPAGANDA, startActivityLauncher)
                        }
                        else -> {

                        }
                    }
                }
            }
            false
        }
    }

    override fun initData() {
        // requireArguments throws when the fragment has no arguments. The cast fails unless "type"
        // holds a DynamicType.
        uid = "${requireArguments().getString("uid")}"
        type = requireArguments().getSerializable("type") as DynamicType
        val click = ProxyClick()
        // The adapter gets ProxyClick and this fragment so that rows can call back into it.
        adapter = DynamicAdapter(click, this, type)
        dynamicPresenter = DynamicActionPresenter(this)
    }

    override fun initListener() {
        super.initListener()
        binding.recyclerView.swipeRefreshLayout.setOnRefreshListener {
            // Starts again from the first page. showDynamicList clears the old rows when page is
            // 1.
            page = 1
            getData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val publishBean = adapter.data[position] as Dynamic.ClistBean
            toDetails(publishBean)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            AppLog.logDebug("DynamicFragment下滑加载更多dynamicType:${type}\t")
            // Asks for the next page. showDynamicList decides whether load-more ends or completes.
            page++
            getData()
        }
    }

    private fun shareDynamicItem(shareDynamic: Dynamic.ClistBean?) {
        //需要判断是否登陆
        if (AccountGuard.redirectIfNotLoggedIn(requireActivity())) return
        shareDynamic ?: return
        // Matches rows by dynamicSeq. getViewByPosition gives null for a row that isn't bound, and
        // the return then leaves the whole method, because forEachIndexed is inline.
        adapter.data.forEachIndexed { i, dynamic ->
            if (dynamic.dynamicSeq == shareDynamic.dynamicSeq) {
                val contentView = adapter.getViewByPosition(i, R.id.shareView) ?: return
                // The two publishable types share a card dialog. Every other type uses the plain
                // share dialog.
                if (type == DynamicType.START_BUSINESS || type == DynamicType.PROPAGANDA) {
                    ShareDynamicUtils.showShareCardDialog(requireActivity(), contentView, dynamic.dynamicSeq)
                } else {
                    ShareDynamicUtils.showShareDialog(requireActivity(), contentView, dynamic.dynamicSeq)
                }
            }
        }
    }

    override fun initView() {
        binding.recyclerView.recyclerView.adapter = adapter
    }

    override fun showProhibitLogin() {
        showDialog()
    }

    override fun dynamicStateError(error: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("操作失败")
    }

    override fun hideDynamicList() {
        showDialog()
    }

    override fun showDynamicStateResult(dynamic: Dynamic.ClistBean, common: Common) {
        dismissDialog()
        ToastUtils.showShort("操作成功")
        //更新UI
        if (dynamic.authType == "01") {
            dynamic.authType = "03"
        } else {
            dynamic.authType = "01"
        }
        val pos = adapter.data.indexOf(dynamic)
        adapter.notifyItemChanged(pos)
    }

    /**
     * Example: page 1 with no items shows the empty layout. Page 3 with no items ends load-more.
     * Page 2 with 10 items appends them and completes load-more.
     */
    override fun showDynamicList(dynamicList: List<Dynamic.ClistBean>) {
        if (page == 1) adapter.setList(mutableListOf())
        if (page == 1 && dynamicList.isEmpty()) {
            adapter.setList(mutableListOf())
            binding.recyclerView.showEmptyViewLayout()
            // RELATED and NEARBY replace the generic empty view with a message for their own case.
            if (type == DynamicType.RELATED) binding.recyclerView.showEmptyViewLayout("个人专业未编辑\n无法匹配到相关订单")
            else if (type == DynamicType.NEARBY) binding.recyclerView.showEmptyViewLayout("由于未获取位置权限\n无法确定您的位置\n无法显示附近订单")
            return
        }
        binding.recyclerView.showContentViewLayout()
        // A later page that returns nothing stops the load-more footer from asking again.
        if (dynamicList.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
            return
        }
        adapter.addData(dynamicList)
        if (dynamicList.isEmpty()) adapter.loadMoreModule.loadMoreEnd()
        else adapter.loadMoreModule.loadMoreComplete()
    }

    override fun showPublishResult(common: Common) {
        dismissDialog()
        ToastUtils.showShort("操作成功")
    }

    override fun prohibitLoginError(error: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("操作失败")
    }

    override fun prohibitPublishError(error: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("操作失败")
    }

    override fun publishSuccess(common: Common) {
        dismissDialog()
        ToastUtils.showShort("操作成功")
    }


    override fun loadDynamicError(error: Throwable?) {
        // Any load failure clears every row and shows the failure layout, whatever the page.
        adapter.setList(mutableListOf())
        binding.recyclerView.showFailedViewLayout()
    }


    override fun showPublishLoading() {
        // Only the first page shows the full loading layout. Later pages rely on the load-more
        // footer.
        if (page == 1) {
            binding.recyclerView.showLoadingViewLayout()
            adapter.setList(mutableListOf())
        }
    }

    override fun hidePublishLoading() {
        showDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Only two event names are handled. All others are ignored.
        val isRefresh = event.eventName == "EVENT_REFRESH_DYNAMIC"
        if (isRefresh) {
            // A null payload reloads every instance. Otherwise the payload must be a DynamicType,
            // and only the instance of that type scrolls to the top and reloads.
            if (event.payload == null) {//判断是否需要刷新全部
                page = 1
                getData()
            } else {
                val dynamicType = event.payload as DynamicType
                if (type == dynamicType) {
                    binding.recyclerView.recyclerView.scrollToPosition(0)
                    page = 1
                    getData()
                }
            }
        } else if (event.eventName == "EVENT_SHARE_SUCCESS") {
            // The payload is the shared item's dynamicSeq. Each matching row is rebound so the
            // adapter can redraw it.
            val share = event.payload as String
            adapter.data.forEachIndexed { position, dynamic ->
                if (dynamic.dynamicSeq == share) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * onEvent gets events only while this fragment is registered with EventBus, and returning true
     * asks for that registration.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Row actions called by DynamicAdapter. Each one passes the possibly null bean on to a helper
     * or to toDetails.
     */
    inner class ProxyClick {

        fun refreshItemShare(shareDynamic: Dynamic.ClistBean?) {
            shareDynamicItem(shareDynamic)
        }

        fun openUserPage(bean: Dynamic.ClistBean?) {
            DynamicJumpUtils.onDynamicClick(requireActivity(), bean)
        }

        fun openComments(bean: Dynamic.ClistBean?) {
            toDetails(bean, DetailsClickType.COMMENT)
        }

        fun openOrderPage(bean: Dynamic.ClistBean?) {
            DynamicJumpUtils.contact(requireActivity(), bean)
        }

        fun openShopPage(bean: Dynamic.ClistBean?) {
            DynamicJumpUtils.showTaskPosition(requireActivity(), bean)
        }

        fun openNearbyDetails(bean: Dynamic.ClistBean?) {
            toDetails(bean, DetailsClickType.NEARBY)
        }

        fun openNewsArticle() {
            // Opens a fixed article address in the web screen with WebType.DYNAMIC, whatever row
            // was tapped.
            PaymentHelper.instance.toWeb(requireActivity(), "资讯详情", "https://news.example/article", WebType.DYNAMIC)
        }

        fun showAdminMenu(bean: Dynamic.ClistBean?) {
            // A null bean shows no menu. Positions 0 and 1 call showDynamicReport with "01" and
            // "03". Position 2 calls showDynamicHide and position 3 calls showDynamicLike.
            bean ?: return
            DialogUtils.showListDialog(mActivity, "请选择", mutableListOf("显示订单", "隐藏订单", "禁发单", "禁登录")) { position ->
                when (position) {
                    0 -> {
                        dynamicPresenter.showDynamicReport(bean, "01")
                    }
                    1 -> {
                        dynamicPresenter.showDynamicReport(bean, "03")
                    }
                    2 -> {
                        dynamicPresenter.showDynamicHide(bean)
                    }
                    3 -> {
                        dynamicPresenter.showDynamicLike(bean)
                    }
                }
            }
        }
    }

    /** A tap on the blank part of a row's image grid (DynamicAdapter). */
    fun openDetail(bean: Dynamic.ClistBean) = toDetails(bean)

    /**
     * Defaults to COMMENT. The login check runs in lifecycleScope, so it is cancelled with the
     * fragment's lifecycle. The fragment's own type goes along with the bean's ids.
     */
    fun toDetails(bean: Dynamic.ClistBean?, detailsClickType: DetailsClickType = DetailsClickType.COMMENT) {
        bean ?: return
        lifecycleScope.launch {
            if (AccountGuard.redirectIfNotLoggedIn(requireActivity())) return@launch
            PaymentHelper.instance.toDetails(requireActivity(), bean.uId, bean.dynamicSeq, bean.createTime, type, detailsClickType, bean.match)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. An OK result from the publish screen offers the praise dialog,
     * and accepting it opens this package's page in an app store.
     */
    private val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            DialogUtils.showPraiseDialog(mActivity) {
                // startActivity throws when no app handles market: URIs. The catch turns that into
                // a toast.
                try {
                    val uri = Uri.parse("market://details?id=" + mActivity.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Toast.makeText(mActivity, "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }
}
