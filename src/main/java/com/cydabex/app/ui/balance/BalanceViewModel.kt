/*
 * An empty BaseViewModel subclass that BalanceActivity binds into its layout as the balance model.
 */
package com.cydabex.app.ui.balance

import com.cydabex.app.base.BaseViewModel

class BalanceViewModel:BaseViewModel() {
}
