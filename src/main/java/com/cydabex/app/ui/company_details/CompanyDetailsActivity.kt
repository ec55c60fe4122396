/*
 * Shows one company's details and its list of profession entries, with a pull-to-refresh control
 * and actions to preview a picture, call, message or report the company. The company id and name
 * come from the intent's "bundle" extra in initData, which must run before initView and getData,
 * since both read those lateinit fields. A refresh calls getData, which asks
 * CompanyDetailsViewModel for the company; the result comes back through companyInfoState, whose
 * observer stops the spinner, fills the adapter and binds the company to the layout. The layout's
 * click bindings go to the inner ClickActions.
 */
package com.cydabex.app.ui.company_details

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cydabex.app.R
import com.cydabex.app.data.bean.CompanyInfo
import com.cydabex.app.data.bean.HeUserProfession
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.CallUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isNullOrEmpty
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.utils.ext.setupRecyclerView
import app.profession.binder.HeUserProfessionBinder
import app.databinding.CompanyDetailsBinding
import urls.companyPicUrl
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder

/**
 * @类名: CompanyDetailsActivity
 */
@AndroidEntryPoint
class CompanyDetailsActivity : Hilt_CompanyDetailsActivity() {

    private lateinit var binding: CompanyDetailsBinding
    private val viewModel by viewModels<CompanyDetailsViewModel>()
    private lateinit var adapter: BaseBinderAdapter
    private lateinit var companyId: String
    private lateinit var companyName: String

    private val itemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        onProfessionChildClick(adapter, view, position)
    }

    /**
     * Passed to the refresh layout as its listener, so a pull gets the same path as an explicit
     * getData(true).
     */
    private val refreshData = {
        getData(true)
    }

    private fun onProfessionChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.submit_button -> {
                val bean = adapter.data[position] as HeUserProfession
                // Only rows with a non-empty upName open the publish screen, so the padding rows
                // added in initObserver do nothing when tapped.
                if (!isNullOrEmpty(bean.upName)) {
                    PaymentHelper.toPublish(this, PublishType.DYNAMIC)
                }
            }
        }
    }

    override fun getLayoutView(): View {
        binding = CompanyDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // The double-bang throws if the activity was started without the "bundle" extra.
        intent.getBundleExtra("bundle")!!.run {
            // Calling toString on a missing key gives the text "null", not a crash.
            companyId = getString("cid").toString()
            companyName = getString("name").toString()
        }
    }

    override fun initView() {
        // The name is URL-decoded for the title, so "A%20B" is shown as "A B"; a malformed escape
        // makes decode throw.
        val name = URLDecoder.decode(companyName, "utf-8")
        initToolBar(this, name)
        binding.viewModel = viewModel
        binding.proxyClick = ClickActions()
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.setOnRefreshListener(refreshData)
        adapter = BaseBinderAdapter()
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter)
        adapter.addItemBinder(HeUserProfession::class.java, HeUserProfessionBinder())
        // The adapter fires the child click listener only for view ids registered here.
        adapter.addChildClickViewIds(R.id.submit_button)
        adapter.setOnItemChildClickListener(itemChildClickListener)
    }

    inner class ClickActions {
        fun previewImage(url: String?) {
            if (isNullOrEmpty(url)) return
            val baseUrl = companyPicUrl
            // Only the first of several '|'-separated names is shown, so "a.jpg|b.jpg" previews
            // companyPicUrl + "a.jpg" as a single image.
            val imgUrl = if (url!!.contains("|")) {
                url.split("|")[0]
            } else {
                url
            }
            ImagePreview.getInstance()
                .setContext(this@CompanyDetailsActivity)
                .setIndex(0)
                .setImageList(listOf(baseUrl + imgUrl))
                .start()
        }

        fun callCompany(bean: CompanyInfo.CompanyInfoBean?) {
            // Both checks must pass before dialing, but the second tests companyId, not comTel.
            if (isNullOrEmpty(bean)) return
            if (isNullOrEmpty(bean!!.companyId)) return
            CallUtils.dial(this@CompanyDetailsActivity, bean.comTel)
        }

        fun sendSms(bean: CompanyInfo.CompanyInfoBean?) {
            if (isNullOrEmpty(bean)) return
            if (isNullOrEmpty(bean!!.companyId)) return
            PaymentHelper.toChat(this@CompanyDetailsActivity, bean.comTel)
        }

        fun reportUser(bean: CompanyInfo.CompanyInfoBean?) {
            if (isNullOrEmpty(bean)) return
            if (isNullOrEmpty(bean!!.companyId)) return
            // The feedback text carries the company id, so the report names the account.
            PaymentHelper.toFeedBack(
                this@CompanyDetailsActivity,
                FeedBackType.REPORT_USER,
                "被举报账号:${bean.companyId}"
            )
        }
    }

    override fun initObserver() {
        observeInActivity(
            this, viewModel.companyInfoState, onLoading = {
                binding.refreshLayout.isRefreshing = true
            }, onSuccess = {
                binding.refreshLayout.isRefreshing = false
                if (isNullOrEmpty(it)) return@observeInActivity
                //去除空的我的接活渠道数据
                val dataList = mutableListOf<HeUserProfession>()
                it.userProfessionList.forEach { item ->
                    if (!isNullOrEmpty(item.upName)) {
                        // Each kept entry becomes a new object holding only upName and margin.
                        dataList.add(HeUserProfession(item.upName, item.margin))
                    }
                }
                //不足4条，添加空的item
                val leftNum = 4 - dataList.size
                if (leftNum > 0) {
                    repeat(leftNum) {
                        dataList.add(HeUserProfession())
                    }
                }
                adapter.setList(dataList)
                binding.companyInfo = it
            }, onError = {
                binding.refreshLayout.isRefreshing = false
            }
        )
    }

    override fun getData(refresh: Boolean) {
        // The spinner starts here for a refresh; the observer's onLoading sets it again once the
        // request posts loading.
        if (refresh) binding.refreshLayout.isRefreshing = true
        viewModel.getCompanyInfo(companyId)
    }

}
