/*
 * Loads payment orders for its view in two ways: a page of orders filtered by transaction type,
 * and orders looked up by an id together with its id type. Both paths pass the list through
 * unchanged and wrap any thrown failure in an ApiException for the view.
 */
package app.presenter

import com.cydabex.app.base.ScopedBase
import com.cydabex.app.data.bean.PayOrder
import com.cydabex.app.model.PayOrderModel
import com.cydabex.app.utils.ApiException
import app.mvp.view.ApiCallback
import app.mvp.view.FollowRemarkView
import app.mvp.view.PayOrderView

class PayOrderPresenter(private val view: PayOrderView) : ScopedBase(), FollowRemarkView {

    private val payOrderModel = PayOrderModel()

    override fun showFollowState(transactionType: String, page: Int) {
        view.showPayEmpty()
        payOrderModel.getPayOrderList(transactionType, page, object : ApiCallback<List<PayOrder>> {
            override fun onSuccess(payOrderList: List<PayOrder>) {
                view.showPayOrders(payOrderList)
            }

            override fun onError(e: Throwable) {
                view.submitPayError(ApiException(e))
            }
        })
    }

    override fun showRemarkSuccess(payOrderIdType: String, id: String) {
        view.showPayLoading()
        // Results go to showMorePayOrders rather than showPayOrders, so the view can keep them
        // apart from the paged list.
        payOrderModel.queryPayOrderList(payOrderIdType, id, object :
            ApiCallback<List<PayOrder>> {
            override fun onSuccess(payOrderList: List<PayOrder>) {
                view.showMorePayOrders(payOrderList)
            }

            override fun onError(e: Throwable) {
                view.getPayOrderError(ApiException(e))
            }
        })
    }
}
