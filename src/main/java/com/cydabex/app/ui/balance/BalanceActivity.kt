/*
 * Shows the balance screen for the merchant account. getData requests the account, and the
 * observer in initObserver binds the result into the layout, showing a dialog while loading and
 * dismissing it on success or error. initView hands the layout a BalanceViewModel and a
 * BalanceClickHandler, whose methods navigate through PaymentHelper. Activity results are passed
 * on to UMShareAPI.
 */
package com.cydabex.app.ui.balance

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.databinding.BalanceBinding
import app.prefs.UserPrefs
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.view_model.MerAccountViewModel
import com.umeng.socialize.UMShareAPI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BalanceActivity : Hilt_BalanceActivity() {

    private val balanceViewModel:BalanceViewModel by viewModels()

    private lateinit var binding: BalanceBinding

    private val merAccountViewModel by viewModels<MerAccountViewModel>()


    /**
     * Every call requests the account again, whatever refresh is. The result arrives only through
     * the observer registered in initObserver.
     */
    override fun getData(refresh: Boolean) {
        super.getData(refresh)
        merAccountViewModel.getMerAccount()
    }

    override fun getLayoutView(): View {
        binding = BalanceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        // The first callback shows the dialog and both later ones dismiss it, so the dialog also
        // closes on failure. Only the second callback binds data.
        observeInActivity(this,merAccountViewModel.getMerAccountData(),{
            showDialog()
        },{
            dismissDialog()
            binding.setMerAccount(it)
        },{
            dismissDialog()
        })
    }

    override fun initView() {
        initToolBar("余额")
        binding.setBalanceModel(balanceViewModel)
        binding.setProxy(BalanceClickHandler())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the Umeng share SDK receive results of the screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Declared inner so its methods can reach the activity property of the enclosing screen.
     */
    inner class BalanceClickHandler {

        fun openRecharge(){
            PaymentHelper.toRecharge(activity)
        }

        fun openWithdraw(){
            PaymentHelper.toWithdraw(activity)
        }

        fun shareMerId(){
            PaymentHelper.toChatWithoutUid(activity)
        }

        fun openBill(){
            // Passes the literal "merId" together with the signed-in uid from UserPrefs.
            PaymentHelper.toTransaction(activity,"merId",UserPrefs.uid)
        }
    }
}
