/*
 * Shows users near a given longitude and latitude as a list, where tapping a row opens contact
 * options for that user and tapping its send button pushes to that user after confirmation.
 * newInstance stores the coordinates in the arguments bundle, and initData reads them back.
 * initView creates the refresh view and the adapter. getData and initListener both use those
 * lateinit fields, so initView must have run before either of them.
 */
package com.cydabex.app.ui.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydabex.app.R
import com.cydabex.app.adapter.NearbyUserAdapter
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.data.bean.NearbyUser
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.utils.dialog.DialogUtils
import kotlinx.coroutines.launch
import helper.ContactDialogUtils
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.ToastUtils2

class NearbyUserFragment: BaseFragment() {

    companion object {
        /**
         * These bundle keys must match the ones initData reads, or the coordinates arrive empty.
         */
        fun newInstance(longitude: String, latitude: String): NearbyUserFragment {
            val fragment = NearbyUserFragment()

            val bundle = Bundle()
            bundle.putString("arg_longitude", longitude)
            bundle.putString("arg_latitude", latitude)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var refreshView: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: NearbyUserAdapter

    private var longitude = ""
    private var latitude = ""

    override fun layout(): Int {
        return R.layout.layout_refresh_recycle_view
    }

    override fun initData() {
        val args = arguments
        // Missing arguments become empty strings, and those empty strings are still sent in the
        // nearby request.
        longitude = args?.getString("arg_longitude").orEmpty()
        latitude = args?.getString("arg_latitude").orEmpty()
        AppLog.logDebug("longitude=$longitude, latitude=$latitude")
    }

    override fun initView() {
        refreshView = requireView().findViewById(R.id.refresh)
        recyclerView = requireView().findViewById(R.id.recycler_view)

        refreshView.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh is disabled, so the spinner appears only while getData sets isRefreshing
        // itself.
        refreshView.isEnabled = false

        adapter = NearbyUserAdapter()
        // Registering this id routes taps on the send button to the child click listener instead
        // of only the row click.
        adapter.addChildClickViewIds(R.id.tv_send_push)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.adapter = adapter
    }

    override fun getData(refresh: Boolean) {
        super.getData(refresh)
        lifecycleScope.launch {
            refreshView.isRefreshing = true
            val data = NetworkManager.getNearbyUser(longitude, latitude)
            refreshView.isRefreshing = false

            if (data.isSuccess) {
                val dataList = data.data ?: emptyList()
                // addData appends rather than replaces, so calling getData again adds the returned
                // users after the existing rows. A null list adds nothing.
                adapter.addData(dataList)
            } else {
                // Cancellation of the request is not reported to the user
                if (!data.msg.contains("Job was cancelled")) {
                    ToastUtils2.showShortToast(data.msg)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { adp, view, position ->
            onItemClick(adp, view, position)
        }

        adapter.setOnItemChildClickListener { adp, view, position ->
            onItemChildClick(adp, view, position)
        }
    }

    private fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a NearbyUser, with position indexing the
        // adapter's own data list.
        val data = adp.data[position] as NearbyUser
        ContactDialogUtils.contactUser(activity, data.uName, data.uId)
    }

    private fun onItemChildClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adp.data[position] as NearbyUser
        when(view.id) {
            R.id.tv_send_push -> {
                // The first callback is empty. Only the second sends the push, showing a progress
                // dialog around the request and toasting the response message whether or not it
                // succeeded.
                DialogUtils.showAlert(requireActivity(), "提示", "确定要发送吗？", {
                }, {
                    // The coroutine is tied to the fragment's lifecycle, so leaving the screen
                    // cancels a pending send.
                    lifecycleScope.launch {
                        showDialog()
                        val resp = NetworkManager.sendPushToUser(data.uId)
                        dismissDialog()
                        ToastUtils2.showShortToast(resp.msg)
                    }
                })
            }
        }
    }
}
