/*
 * Shows a paged list of payment orders for the type and id passed in the intent's "bundle" extra.
 * initData must run before any fetch, because it sets type, id and the presenter that getData
 * uses. initView connects swipe-to-refresh, load-more and item taps. All of these share pageNo:
 * refresh sets it to 1, and load-more raises it by one before calling getData. The presenter's
 * callbacks then check pageNo. On page 1 they replace the list or show the empty or loading view;
 * on later pages they append rows. Tapping a row opens a detail dialog whose fields can be copied
 * with a long press.
 */
package com.cydabex.app.ui.transaction

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cydabex.app.R
import com.cydabex.app.adapter.TransactionAdapter
import com.cydabex.app.data.bean.PayOrder
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.toDoubleValue
import com.cydabex.app.utils.ext.initToolBar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.IncludeListBinding
import app.mvp.view.FollowRemarkView
import app.mvp.view.PayOrderView
import app.presenter.PayOrderPresenter
import config.AppConfig
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class TransactionActivity : Hilt_TransactionActivity(), PayOrderView {
    private lateinit var binding: IncludeListBinding
    private var pageNo = 1
    private lateinit var adapter: TransactionAdapter
    private lateinit var payOrderPresenter: FollowRemarkView
    private lateinit var id: String
    private lateinit var type: String

    companion object {
        private fun showOrderDialog(
            transactionActivity: TransactionActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            //获取剪贴板管理器：
            val cm =
                transactionActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The tapped position indexes the adapter's current data, which is cast to PayOrder.
            val data = adapter.data[position] as PayOrder
            val materialDialog = DialogUtils.showCustomLayoutDialog(transactionActivity)
            val merIdView = materialDialog.findViewById<View>(R.id.transaction_merid) as TextView

            merIdView.setText(data.mer_id)
            // 点击
            merIdView.setOnClickListener {
                // Tapping the merchant id starts a payment only when AppConfig allows payments;
                // otherwise the tap does nothing.
                if (AppConfig.isPayEnabled()) {
                    PaymentHelper.onMerchantPay(transactionActivity, data.mer_id)
                }
            }
            // 长按
            merIdView.setOnLongClickListener {
                // Returning true consumes the long press, so it only copies and does not also fire
                // the tap that starts a payment.
                cm.setPrimaryClip(ClipData.newPlainText("uid_v", merIdView.text))
                ToastUtils2.showShortToast("账号已复制")
                true
            }
            (materialDialog.findViewById<View>(R.id.transaction_amount) as TextView).setText(
                if ("收入" == data.acc_type) "+" + String.format(
                    "%.2f",
                    data.transaction_amount.toDoubleValue()
                ) else "-" + String.format("%.2f", data.transaction_amount.toDoubleValue())
            )
            (materialDialog.findViewById<View>(R.id.transaction_acctype) as TextView).setText(
                data.acc_type
            )
            (materialDialog.findViewById<View>(R.id.transaction_paytype) as TextView).setText(
                data.pay_type
            )
            (materialDialog.findViewById<View>(R.id.transaction_create) as TextView).setText(
                TimeUtils.getFriendlyTimeSpanByNow(data.timestamp, SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()))
            )
            val transactionOrder =
                materialDialog.findViewById<View>(R.id.transaction_order) as TextView
            // One pay_type literal shows transaction_id; every other pay type shows order_id.
            transactionOrder.setText(
                if (data.pay_type
                        .contentEquals("支付宝")
                ) data.transaction_id else data.order_id
            )
            // 单号长按复制
            transactionOrder.setOnLongClickListener {
                cm.setPrimaryClip(ClipData.newPlainText("order_id_v", transactionOrder.text))
                ToastUtils2.showShortToast("单号已复制")
                // Returns false, so this long press is left unconsumed, unlike the merchant id
                // handler.
                false
            }
            (materialDialog.findViewById<View>(R.id.transaction_type) as TextView).setText(
                data.transaction_type
            )
            materialDialog.positiveButton(android.R.string.ok)
        }

        private fun loadNextPage(transactionActivity: TransactionActivity) {
            // Calls getData(false), so pageNo keeps the raised value; a true flag would reset it
            // to 1.
            transactionActivity.pageNo++
            transactionActivity.getData(false)
        }

        private fun refreshPage(transactionActivity: TransactionActivity) {
            // Setting pageNo here duplicates the reset that getData(true) already performs.
            transactionActivity.pageNo = 1
            transactionActivity.getData(true)
        }
    }

    /**
     * A fetch with the loading view resets paging to page 1. Only the "transactionType" type calls
     * showFollowState, with the current page; every other type passes the type and id.
     */
    override fun getData(isShowLoading: Boolean) {
        if (isShowLoading) {
            pageNo = 1
        }
        if (type == "transactionType") {
            payOrderPresenter.showFollowState(id, pageNo)
        } else {
            payOrderPresenter.showRemarkSuccess(type, id)
        }
    }


    override fun getLayoutView(): View {
        binding = IncludeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // A missing bundle throws here. A missing key does not fail, because a null string's
        // toString gives the text "null".
        val bundle = intent.getBundleExtra("bundle")!!
        type = bundle.getString("type").toString()
        id = bundle.getString("id").toString()
        payOrderPresenter = PayOrderPresenter(this)
    }

    override fun initView() {
        initToolBar(this, "交易明细")
        adapter = TransactionAdapter().apply {
            loadMoreModule.setOnLoadMoreListener(
                loadMoreListener
            )
            setOnItemClickListener(itemClickListener)
        }
        binding.list.apply {
            swipeRefreshLayout.setOnRefreshListener(refreshListener)
            recyclerView.adapter = adapter
        }


    }


    /**
     * These listeners are built when the object is constructed and capture this, but they only run
     * after initView attaches them.
     */
    private val loadMoreListener = OnLoadMoreListener { loadNextPage(this) }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { refreshPage(this) }

    private val itemClickListener = OnItemClickListener { adapter, view, position ->
        showOrderDialog(
            this,
            adapter,
            view,
            position
        )
    }

    override fun showPayOrders(payOrderList: List<PayOrder>) {
        // Page 1 clears old rows first, so a refresh replaces the list instead of appending to it.
        // An empty first page shows the empty view.
        if (pageNo == 1) {
            adapter.setList(ArrayList<PayOrder>())
            if (payOrderList.isEmpty()) {
                adapter.setList(ArrayList<PayOrder>())
                binding.list.showEmptyViewLayout()
                return
            }
        }
        binding.list.showContentViewLayout()
        adapter.addData(payOrderList)
        // A page with fewer than 20 rows is treated as the last one. For example, 15 rows end
        // paging, while 20 rows mark loading complete so the next scroll asks for the following
        // page.
        if (payOrderList.size < 20) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }


    override fun showPayOrdersLoading() {
        // Only the first page shows the full loading view, so load-more keeps the rows that are
        // already visible.
        if (pageNo == 1) {
            binding.list.showLoadingViewLayout()
        }
    }


    /**
     * Unlike showPayOrders, this replaces the whole list and ends paging whatever the size.
     */
    override fun showMorePayOrders(payOrderList: List<PayOrder>) {
        if (pageNo == 1) {
            if (payOrderList.isEmpty()) {
                adapter.setList(ArrayList<PayOrder>())
                binding.list.showEmptyViewLayout()
                return
            }
        }
        binding.list.showContentViewLayout()
        adapter.setList(payOrderList)
        adapter.loadMoreModule.loadMoreEnd(false)
    }

    override fun showPayEmpty() {
        // An empty result on a later page leaves the existing rows in place.
        if (pageNo == 1) {
            binding.list.showEmptyViewLayout()
        }
    }

    override fun getPayOrderError(throwable: Throwable) {
        // Any fetch error swaps the whole list for the failed view, even when earlier pages were
        // already shown.
        binding.list.showFailedViewLayout()
    }


    override fun submitPayError(throwable: Throwable) {
        binding.list.showFailedViewLayout()
    }
}
