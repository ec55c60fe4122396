/*
 * Shows nearby people, visitors or companies in one paged, pull-to-refresh list, chosen by
 * peopleType. The layout calls the searchNavigator methods to switch modes or start a search, and
 * each switch clears the adapter and calls getData(true). getData asks the activity-scoped view
 * model for the counts and a page for the current mode, and observers route the LiveData results
 * to handlers. Those handlers append rows and set the load-more state, and the people handler can
 * blank the list when locationReady is false.
 */
package com.cydabex.app.ui.people

import com.cydabex.app.base.BaseFragment
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.binder.CompanyInfoBinder
import app.binder.PeopleInfoBinder
import app.binder.VisitorInfoBinder
import app.databinding.PeopleFragmentBinding
import app.prefs.UserPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cydabex.app.adapter.people.PeopleAdapter
import com.cydabex.app.data.bean.Company
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.data.bean.VisitorList
import com.cydabex.app.ui.company.CompanySearchType
import com.cydabex.app.ui.dynamic.DynamicJumpUtils
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.isNullOrEmpty

class PeopleFragment : BaseFragment() {

    private lateinit var binding: PeopleFragmentBinding

    /**
     * Set only in initView; navigator actions and result callbacks use it, so they must not run
     * before the view is initialised.
     */
    private lateinit var adapter: PeopleAdapter
    /** Made with the fragment: its result launchers must be registered before onCreate. */
    private val searchNavigator = PeopleSearchNavigator()

    /**
     * Scoped to the host activity, so the search content, search type and currentPage outlive this
     * fragment's view.
     */
    private val viewModel: PeopleViewModel by activityViewModels()

    /**
     * Both launchers are registered when an instance is built, which registerForActivityResult
     * allows only before the fragment is created. The field searchNavigator builds the single instance.
     */
    inner class PeopleSearchNavigator {
        // Acts only on RESULT_OK with data, then switches to people mode, stores the query and
        // type in the view model and reloads from the first page.
        private val peopleSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                peopleType = PeopleType.PEOPLE
                adapter.setList(ArrayList())
                val content = it.data?.getStringExtra("content")
                val type = it.data?.getSerializableExtra("type") as PeopleSearchType
                viewModel.setContent(content)
                viewModel.setSearchType(type)
                getData(true)
            }
        }

        // Same flow as the people launcher, but it switches to company mode and expects a
        // CompanySearchType extra.
        private val companySearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                peopleType = PeopleType.COMPANY
                adapter.setList(ArrayList())
                val content = it.data?.getStringExtra("content")
                val type = it.data?.getSerializableExtra("type") as CompanySearchType
                viewModel.setContent(content)
                viewModel.setSearchType(type)
                getData(true)
            }
        }

        // Each mode switch clears the list before loading, so the first page of the new mode is
        // not appended to rows of the old one.
        fun showPeople() {
            peopleType = PeopleType.PEOPLE
            adapter.setList(ArrayList())
            getData(true)
        }

        fun showFollowMe() {
            peopleType = PeopleType.FOLLOW_ME
            adapter.setList(ArrayList())
            getData(true)
        }

        fun showCompany() {
            peopleType = PeopleType.COMPANY
            adapter.setList(ArrayList())
            getData(true)
        }

        // Only people and company modes have a search screen; follow-me mode shows a message
        // instead.
        fun openSearch() {
            if (peopleType == PeopleType.PEOPLE) {
                PaymentHelper.instance.toPeopleSearch(requireActivity(), peopleSearchLauncher)
            } else if (peopleType == PeopleType.COMPANY) {
                PaymentHelper.instance.toCompanySearch(requireActivity(), companySearchLauncher)
            } else {
                DialogUtils.showMessage(requireActivity(), message = "关注暂无法搜索")
            }
        }
    }

    private var peopleType = PeopleType.PEOPLE

    /**
     * False only when the rank count is 0 while in people mode; read after each people page
     * arrives.
     */
    private var locationReady = true

    private val loadMoreListener = OnLoadMoreListener { loadMore() }

    private val itemClickListener = OnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }

    private fun onNearbyCountChanged(integer: Int?) {
        binding.countText.text = integer.toString()
        // Examples: count 5 gives true; count 0 in PEOPLE gives false; count 0 in COMPANY gives
        // true; null gives true.
        locationReady = when {
            integer == null || integer != 0 -> true
            peopleType == PeopleType.PEOPLE -> false
            else -> true
        }
    }

    private fun onFollowCountChanged(integer: Int?) {
        binding.title.text = integer.toString()
    }

    private fun onPeopleListChanged(list: PeopleList) {
        val clist = list.clist
        // An empty first page shows the empty view. A later empty page ends load-more, and a
        // non-empty page is appended and lets paging continue.
        if (viewModel.currentPage == 1 && clist.isEmpty()) {
            binding.recyclerView.showEmptyViewLayout()
        } else {
            binding.recyclerView.showContentViewLayout()
            if (clist.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(clist)
                if (clist.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Runs after the page is handled, so it overrides what was just shown. If the rank arrives
        // after the list, only the next page is affected.
        if (!locationReady) {
            //由于无法定位清除所有人
            adapter.setList(ArrayList())
            binding.recyclerView.showEmptyViewLayout("无法获取定位信息\n无法显示附近资源")
        }
    }

    /**
     * Same paging rules as onPeopleListChanged, applied to visitor rows.
     */
    private fun onVisitorListChanged(list: VisitorList) {
        val visitor = list.visitor
        if (viewModel.currentPage == 1 && visitor.isEmpty()) {
            binding.recyclerView.showEmptyViewLayout()
        } else {
            binding.recyclerView.showContentViewLayout()
            if (visitor.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(visitor)
                if (visitor.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    /**
     * Same paging rules as onPeopleListChanged, applied to company rows.
     */
    private fun onCompanyListChanged(company: Company) {
        val companyInfoList = company.companyInfoList
        if (viewModel.currentPage == 1 && companyInfoList.isEmpty()) {
            binding.recyclerView.showEmptyViewLayout()
        } else {
            binding.recyclerView.showContentViewLayout()
            if (companyInfoList.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(companyInfoList)
                if (companyInfoList.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    private fun refreshData() {
        // The swipe spinner stops at once; getData(true) shows the loading layout instead.
        binding.recyclerView.swipeRefreshLayout.isRefreshing = false
        adapter.setList(ArrayList())
        getData(true)
    }

    /**
     * The row's bean class picks the action. People and visitor rows open a chat with that user's
     * name and id, and company rows open company details.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position]
        if (isNullOrEmpty(data)) {
            return
        }
        if (data is PeopleList.ClistBean) {
            DynamicJumpUtils.startChat(requireActivity(), data.uName, data.uId)
        } else if (data is VisitorList.VisitorBean) {
            DynamicJumpUtils.startChat(requireActivity(), data.userInfo.uName, data.userInfo.uId)
        } else if (data is Company.CompanyInfoListBean) {
            PaymentHelper.instance.toCompanyDetails(requireActivity(), data.companyName, data.companyId!!)
        }
    }

    private fun loadMore() {
        AppLog.logDebug("PeopleFragment下滑加载更多")
        // false keeps the current rows and the content layout, so the view model supplies the next
        // page to append.
        getData(false)
    }

    override fun getData(firstOrRefresh: Boolean) {
        // When not logged in, nothing loads and the list stays as it is.
        if (UserPrefs.isLogin) {
            if (firstOrRefresh) {
                binding.recyclerView.showLoadingViewLayout()
            }
            // The counts reload on every call, including load-more.
            viewModel.loadAmount()
            viewModel.loadRegionalRank()
            if (peopleType == PeopleType.PEOPLE) {
                viewModel.loadPeopleList(firstOrRefresh)
            } else if (peopleType == PeopleType.FOLLOW_ME) {
                viewModel.loadVisitorList(firstOrRefresh)
            } else if (peopleType == PeopleType.COMPANY) {
                viewModel.loadCompanyList(firstOrRefresh)
            }
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = PeopleFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        // Observers are tied to the view lifecycle. A recreated view gets each LiveData's latest
        // value again through the same handlers.
        viewModel.rankLiveData.observe(viewLifecycleOwner, this::onNearbyCountChanged)
        viewModel.amountLiveData.observe(viewLifecycleOwner, this::onFollowCountChanged)
        viewModel.peopleLiveData.observe(viewLifecycleOwner, this::onPeopleListChanged)
        viewModel.visitorLiveData.observe(viewLifecycleOwner, this::onVisitorListChanged)
        viewModel.companyLiveData.observe(viewLifecycleOwner, this::onCompanyListChanged)
    }

    override fun initView() {
        binding.viewModel = viewModel
        // The layout's data binding reaches the mode and search actions through this object.
        binding.actions = searchNavigator
        adapter = PeopleAdapter()
        binding.recyclerView.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        binding.recyclerView.recyclerView.adapter = adapter
        // Each bean class is mapped to its own binder, so one adapter can hold people, visitor and
        // company rows.
        adapter.addItemBinder(PeopleList.ClistBean::class.java, PeopleInfoBinder())
        adapter.addItemBinder(VisitorList.VisitorBean::class.java, VisitorInfoBinder())
        adapter.addItemBinder(Company.CompanyInfoListBean::class.java, CompanyInfoBinder())
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        adapter.setOnItemClickListener(itemClickListener)
    }
}
