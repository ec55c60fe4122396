/*
 * Shows a paged news list with a loading view, swipe-to-refresh and load-more, and opens a tapped
 * item's image2 address in a web page through PaymentHelper. initView wires the adapter and
 * listeners to the list view. initObserver subscribes to the view model's result. getData asks the
 * view model for page 1 or the next page, and each state that comes back is drawn by
 * onStateChanged. The binding must be inflated, and the adapter built, before getData or
 * onStateChanged use them.
 */
package com.cydabex.app.ui.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cydabex.app.adapter.NewsAdapter
import com.cydabex.app.base.ListDataUiState
import com.cydabex.app.data.bean.Code
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.loadListData
import app.databinding.NewsBinding

class NewsFragment :BaseNewsFragment(){
    private val viewModel: NewsViewModel by viewModels()

    private lateinit var binding: NewsBinding
    private lateinit var adapter: NewsAdapter



    /**
     * isFirst true shows the loading layout and makes the view model restart from page 1; false
     * only requests the next page, leaving the current list on screen.
     */
    override fun getData(isFirst: Boolean) {
        if (isFirst) binding.multiTypeRecyclerView.showLoadingViewLayout()
        viewModel.getDynamic(isFirst)
    }

    /**
     * Every state, failed ones included, switches back to the content layout before loadListData
     * applies it to the adapter and list view.
     */
    private fun onStateChanged(state: ListDataUiState<Code>) {
        binding.multiTypeRecyclerView.showContentViewLayout()
        loadListData(state, adapter, binding.multiTypeRecyclerView)
    }

    private val loadMoreListener = OnLoadMoreListener { onLoadMore() }

    private fun onLoadMore() {
        getData(false)
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { onRefresh() }

    private fun onRefresh() {
        getData(true)
    }

    private val itemClickListener = OnItemClickListener { adapter, view, position ->
        onItemClicked(adapter, view, position)
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter row is a Code.
        val item = adapter.data[position] as Code
        val vipType = PaymentHelper.instance
        val context =requireActivity()
        vipType.toWeb(context,"资讯详情",item.image2, WebType.NORMAL)

    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isFirst: Boolean,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container arguments are not used.
        binding = NewsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner, ::onStateChanged)
    }

    override fun initView() {
        // The adapter needs the view model, so initView must run after the view model is
        // available.
        adapter = NewsAdapter(requireActivity(), viewModel)

        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        adapter.setOnItemClickListener(itemClickListener)

        binding.viewModel = viewModel
        binding.multiTypeRecyclerView.swipeRefreshLayout.setOnRefreshListener(refreshListener)

        binding.multiTypeRecyclerView.recyclerView.adapter = adapter
    }
}
