/*
 * Callbacks for a paged pay order list: empty, first page, later pages and errors.
 */
package app.mvp.view

import com.cydabex.app.data.bean.PayOrder

interface PayOrderView {
    fun showPayEmpty()
    fun showPayOrders(list_order: List<PayOrder>)
    fun showMorePayOrders(list_order: List<PayOrder>)
    fun getPayOrderError(it: Throwable)
    fun submitPayError(it: Throwable)
    fun showPayOrdersLoading()

    /**
     * Alias of showPayOrdersLoading.
     */
    fun showPayLoading() = showPayOrdersLoading()
}
