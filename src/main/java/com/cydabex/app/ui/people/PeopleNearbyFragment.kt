/*
 * Shows a paged list of nearby users to a logged-in user, topped by a publish header that is added
 * once. A load starts from swipe-to-refresh, load-more, a refresh event, or the base class calling
 * getData. getData checks login first, then launches a coroutine that runs loadNearbyUsers, which
 * fetches one page, filters it, and either replaces or appends the adapter data. The page counter
 * and headerAdded flag carry over between loads, and initView must run before anything touches the
 * lateinit views or adapter.
 */
package com.cydabex.app.ui.people

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cydabex.app.R
import com.cydabex.app.adapter.NearbyUserAdapter
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.data.bean.NearbyUser
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ImageLoader
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.widget.MultiTypeRecyclerView
import event.MessageEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

class PeopleNearbyFragment : BaseFragment() {
    private var searchType: PeopleSearchType = PeopleSearchType.CLEANER
    private var keyword: String = ""
    /**
     * Zero-based page index sent to the server; reset to 0 only on a first load and advanced only
     * after a non-empty page.
     */
    private var page = 0
    private var headerAdded = false
    private lateinit var multiTypeRecyclerView: MultiTypeRecyclerView
    private lateinit var peopleAdapter: NearbyUserAdapter

    override fun initView() {
        multiTypeRecyclerView = requireView().findViewById(R.id.multi_type_recycler_view)
        peopleAdapter = NearbyUserAdapter()
        // A fresh adapter has no header, so the flag must be cleared or initHeaderView would skip
        // adding one.
        headerAdded = false
        peopleAdapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        multiTypeRecyclerView.recyclerView.adapter = peopleAdapter
        multiTypeRecyclerView.swipeRefreshLayout.setOnRefreshListener { getData(true) }
    }

    override fun getData(isFirst: Boolean) {
        if (isFirst) {
            multiTypeRecyclerView.showLoadingViewLayout()
        }
        // When logged out, no request is made: the refresh spinner is stopped here and a login
        // prompt replaces the list.
        if (!UserManager.isLogin()) {
            multiTypeRecyclerView.swipeRefreshLayout.isRefreshing = false
            multiTypeRecyclerView.showNoLoginViewLayout("请先登录")
            multiTypeRecyclerView.setNoLoginClickLister { PaymentHelper.toLogin(requireActivity()) }
            return
        }

        lifecycleScope.launch {
            if (isFirst) {
                // The reset happens inside the coroutine, just before the request that uses it.
                page = 0
            }
            loadNearbyUsers(isFirst)
            multiTypeRecyclerView.swipeRefreshLayout.isRefreshing = false
        }
    }

    private suspend fun loadNearbyUsers(isFirst: Boolean) {
        val result = NetworkManager.getNearbyUsers(
            UserManager.getUId().toString(),
            UserManager.getUName().toString(),
            page
        )
        if (!result.isSuccess) {
            if (isFirst) {
                multiTypeRecyclerView.showEmptyViewLayout()
            } else {
                peopleAdapter.loadMoreModule.loadMoreFail()
            }
            // Failures whose message carries the coroutine cancellation text, such as a load cut
            // off when lifecycleScope is cancelled, are not shown as a toast.
            if (!result.msg.contains("Job was cancelled")) {
                ToastUtils2.showShortToast(result.msg)
            }
            return
        }

        // Filtering works per page, so a page with 20 users from the server and no matches becomes
        // empty here and ends load-more.
        val users = filterUsers(result.data.orEmpty())
        if (isFirst) {
            peopleAdapter.setList(mutableListOf())
        }
        // Only a first page that ends up empty shows the empty view; an empty later page just ends
        // paging further down.
        if (page == 0 && users.isEmpty()) {
            multiTypeRecyclerView.showEmptyViewLayout()
            peopleAdapter.loadMoreModule.loadMoreEnd()
            return
        }

        multiTypeRecyclerView.showContentViewLayout()
        initHeaderView()
        if (isFirst) {
            peopleAdapter.setList(users.toList())
        } else {
            peopleAdapter.addData(users)
        }
        // An empty page marks the end of the list; otherwise the index moves on, so a full page 0
        // makes the next load-more request page 1.
        if (users.isEmpty()) {
            peopleAdapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            peopleAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // Adds the publish header once, the first time content is shown
    private fun initHeaderView() {
        if (headerAdded) {
            return
        }
        val headerView = LayoutInflater.from(requireContext()).inflate(
            R.layout.view_home_nearby_header,
            multiTypeRecyclerView.recyclerView,
            false
        )
        ImageLoader.load(headerView.findViewById<ImageView>(R.id.iv_header), R.drawable.bg_home_header_front)
        ImageLoader.load(headerView.findViewById<ImageView>(R.id.iv_header_back), R.drawable.bg_home_header_back)
        headerView.setOnClickListener { PaymentHelper.toPublish(requireActivity(), PublishType.DYNAMIC) }
        peopleAdapter.addHeaderView(headerView)
        headerAdded = true
    }

    override fun initData() {
    }

    override fun initListener() {
        super.initListener()
        peopleAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as NearbyUser
            PaymentHelper.toUserDetails(requireActivity(), item.uName, item.uId)
        }
    }

    private val loadMoreListener = OnLoadMoreListener {
        AppLog.logDebug("PeopleNearbyFragment load more")
        getData(false)
    }

    override fun layout(): Int {
        return R.layout.fragment_people_nearby
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Reloads from page 0, clearing current items.
        if (event.key == "EVENT_REFRESH_HOME_NEARBY") {
            getData(true)
        }
    }

    private fun filterUsers(users: List<NearbyUser>): List<NearbyUser> {
        val query = keyword.trim()
        if (query.isEmpty()) {
            return users
        }
        // Only PROFESSION and UID filter, by case-insensitive substring; null fields count as
        // empty and never match a non-blank query, and other types return the page unchanged.
        return when (searchType) {
            PeopleSearchType.PROFESSION -> users.filter { it.upName.orEmpty().contains(query, ignoreCase = true) }
            PeopleSearchType.UID -> users.filter { it.uId.orEmpty().contains(query, ignoreCase = true) }
            else -> users
        }
    }
}
