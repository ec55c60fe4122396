/*
 * Shows a paged list of companies, but only to logged-in users. Pull-to-refresh and load-more both
 * call getData. When the user is logged in, getData launches a coroutine that runs
 * loadCompanyList. That method builds request parameters from searchType and searchContent,
 * fetches one page, and switches the container between its loading, empty and content layouts. The
 * fields page and headerAdded persist across loads. A banner header is inserted the first time
 * content is shown, and tapping a row opens that company's details.
 */
package com.cydabex.app.ui.people

import android.view.LayoutInflater
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cydabex.app.R
import com.cydabex.app.adapter.people.CompanySimpleAdapter
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.data.bean.Company
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.ui.company.CompanySearchType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.ImageLoader
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.widget.MultiTypeRecyclerView

import java.net.URLEncoder

import kotlinx.coroutines.launch

import account.UserManager

class PeopleCompanyFragment : BaseFragment() {

    private lateinit var multiTypeRecyclerView: MultiTypeRecyclerView
    private lateinit var companyAdapter: CompanySimpleAdapter
    /**
     * Reset in initView so a recreated view gets its banner again; addBannerHeader checks it to
     * avoid inserting a duplicate header.
     */
    private var headerAdded = false
    /**
     * Zero-based page index sent as currentPage. It is reset to 0 on refresh and incremented only
     * when a page returns rows, so a failed or empty request retries the same page next time.
     */
    private var page = 0
    private var searchType: CompanySearchType = CompanySearchType.PROFESSION
    private var searchContent: String? = ""

    /**
     * Passes false, so the page counter and existing rows are kept, and failures are reported
     * through loadMoreFail rather than the empty layout.
     */
    private val loadMoreListener = OnLoadMoreListener {
        com.cydabex.app.utils.AppLog.logDebug("PeopleCompanyFragment load more")
        getData(false)
    }

    override fun layout(): Int = R.layout.fragment_people_company

    override fun initView() {
        multiTypeRecyclerView = requireView().findViewById(R.id.multi_type_recycler_view)
        companyAdapter = CompanySimpleAdapter()
        headerAdded = false
        companyAdapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        multiTypeRecyclerView.recyclerView.adapter = companyAdapter
        multiTypeRecyclerView.swipeRefreshLayout.setOnRefreshListener { getData(true) }
    }

    override fun initListener() {
        super.initListener()
        // Casts the tapped row from adapter.data by position, so every row is expected to be a
        // CompanyInfoListBean.
        companyAdapter.setOnItemClickListener { adapter, _, position ->
            val company = adapter.data[position] as Company.CompanyInfoListBean
            PaymentHelper.toCompanyDetails(requireActivity(), company.companyName, company.companyId!!)
        }
    }

    override fun initData() {
    }

    override fun getData(isFirst: Boolean) {
        if (isFirst) {
            multiTypeRecyclerView.showLoadingViewLayout()
        }
        // No coroutine runs when logged out, so the refresh spinner is stopped here instead.
        if (!UserManager.isLogin()) {
            multiTypeRecyclerView.swipeRefreshLayout.isRefreshing = false
            multiTypeRecyclerView.showNoLoginViewLayout("请先登录")
            multiTypeRecyclerView.setNoLoginClickLister { PaymentHelper.toLogin(requireActivity()) }
            return
        }
        lifecycleScope.launch {
            // Reset inside the coroutine before the request, so a refresh asks for page 0.
            if (isFirst) page = 0
            loadCompanyList(isFirst)
            // Reached after both success and failure, because loadCompanyList returns on failure
            // instead of throwing.
            multiTypeRecyclerView.swipeRefreshLayout.isRefreshing = false
        }
    }

    private suspend fun loadCompanyList(isFirstLoad: Boolean) {
        val params = mutableMapOf<String, String>()
        params["currentPage"] = page.toString()
        
        // Only PROFESSION and NAME add filters, and only for non-blank text; any other type or
        // blank text requests an unfiltered page. Only the NAME value is URL-encoded.
        when (searchType) {
            CompanySearchType.PROFESSION -> {
                if (!searchContent.isNullOrBlank()) {
                    params["upName"] = searchContent!!
                    params["overall_flg"] = "01"
                }
            }
            CompanySearchType.NAME -> {
                if (!searchContent.isNullOrBlank()) {
                    params["companyName"] = URLEncoder.encode(searchContent!!, "UTF-8")
                    params["overall_flg"] = "01"
                }
            }
            else -> {}
        }

        val result = NetworkManager.requestCompanyList(params)
        if (result.isFailure) {
            if (isFirstLoad) {
                multiTypeRecyclerView.showEmptyViewLayout()
            } else {
                companyAdapter.loadMoreModule.loadMoreFail()
            }
            result.exceptionOrNull()?.message?.let { ToastUtils2.showShortToast(it) }
            return
        }

        val companyResult = result.getOrNull()
        val companyList = companyResult?.companyInfoList ?: emptyList()

        if (isFirstLoad) {
            // Old rows are cleared only after a successful first load, so a failed refresh does
            // not empty the adapter.
            companyAdapter.setList(arrayListOf())
        }

        // For example, a refresh returning no rows shows the empty layout, while an empty later
        // page keeps the content and just ends load-more.
        if (page == 0 && companyList.isEmpty()) {
            multiTypeRecyclerView.showEmptyViewLayout()
            companyAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            multiTypeRecyclerView.showContentViewLayout()
            addBannerHeader()
            if (companyList.isEmpty()) {
                companyAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                companyAdapter.addData(companyList)
                // Advanced only after rows are appended, so the next load-more asks for the
                // following page.
                page++
                companyAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun addBannerHeader() {
        // Keeps a single banner header however many pages are loaded.
        if (headerAdded) return
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_company_banner, multiTypeRecyclerView.recyclerView, false)
        val bannerImg = headerView.findViewById<ImageView>(R.id.img_banner)
        bannerImg.setOnClickListener {
            PaymentHelper.toWeb(requireActivity(), "网店、厂商售后系统小程序", "https://mp.weixin.qq.com/s/pcP9B9Kx2F22g1kQEhBaPw", WebType.NORMAL)
        }
        ImageLoader.load(bannerImg, R.drawable.del_company_banner)
        companyAdapter.addHeaderView(headerView)
        headerAdded = true
    }
}
