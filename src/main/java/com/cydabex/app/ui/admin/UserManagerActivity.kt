/*
 * An admin screen that looks up a user by the uid typed into a text field and then offers actions
 * on that user. A search click asks the presenter for the user info. onUserInfoLoaded stores it
 * and starts a merchant-account load, and onMerAccountLoaded stores that and reveals the action
 * menu, so the menu appears only after both userInfo and merAccount are set. Some actions go
 * through the presenter, whose UserInfoView callbacks close the loading dialog and show a toast.
 * Others call NetworkManager directly in lifecycleScope coroutines and then repeat the search to
 * reload the user.
 */
package com.cydabex.app.ui.admin

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolbar
import com.cydabex.app.utils.ext.isInvalidInput
import com.cydabex.app.utils.ext.toSafeInt
import contract.UserInfoPresenter
import contract.UserInfoView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityUserManagerBinding
import com.cydabex.app.utils.CallUtils
import helper.ContactDialogUtils
import kotlinx.coroutines.launch
import presenter.UserInfoPresenterImpl

@AndroidEntryPoint
class UserManagerActivity : Hilt_UserManagerActivity(), UserInfoView {
    /**
     * Created in initData with this activity as its UserInfoView, so every presenter result comes
     * back through the overrides below.
     */
    private lateinit var userInfoPresenter: UserInfoPresenter
    /**
     * Taken from the launching intent; when it is non-empty, initListener fills the field and
     * searches at once.
     */
    private var uid: String? = null

    private lateinit var uidView: EditText
    private lateinit var confirmView: View

    private lateinit var menuView: ViewGroup
    private lateinit var userInfoView: View
    private lateinit var callView: View
    private lateinit var chatView: View
    private lateinit var transactionView: View
    private lateinit var dynamicView: View
    private lateinit var setVipView: View
    private lateinit var setBalanceView: View
    private lateinit var setOrderBalanceView: View
    private lateinit var setWarranty: View
    private lateinit var prohibitPublishView: View
    private lateinit var prohibitLoginView: View
    private lateinit var unbanLoginView: View

    /**
     * Set only by onUserInfoLoaded; reading this lateinit before that callback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: UserInfoX
    /**
     * Set only by onMerAccountLoaded, the last step of the search chain.
     */
    private lateinit var merAccount: MerAccount

    override fun getLayoutView(): View {
        val binding = ActivityUserManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The !! makes a missing "bundle" extra crash here, while a missing "uid" key only leaves
        // uid null.
        val bundle = intent.getBundleExtra("bundle")!!
        uid = bundle.getString("uid")
        userInfoPresenter = UserInfoPresenterImpl(this)
    }

    /**
     * Binds listeners to the lateinit views, so initView must have assigned them first.
     */
    override fun initListener() {
        confirmView.setOnClickListener(this::onSearchClick)
        userInfoView.setOnClickListener(this::onUserInfoClick)
        callView.setOnClickListener(this::onCallClick)
        chatView.setOnClickListener(this::onChatClick)
        transactionView.setOnClickListener(this::onTransactionClick)
        dynamicView.setOnClickListener(this::onDynamicClick)
        setVipView.setOnClickListener(this::onSetVipClick)
        setBalanceView.setOnClickListener(this::onSetBalanceClick)
        setOrderBalanceView.setOnClickListener(this::onSetOrderBalanceClick)
        setWarranty.setOnClickListener(this::onSetWarrantyClick)
        prohibitPublishView.setOnClickListener(this::onProhibitPublishClick)
        prohibitLoginView.setOnClickListener(this::onProhibitLoginClick)
        unbanLoginView.setOnClickListener(this::onUnbanLoginClick)
        if (!TextUtils.isEmpty(uid)) {
            uidView.setText(uid)
            // performClick goes through onSearchClick, so a preset uid gets the same validation
            // and loading path as a manual search.
            confirmView.performClick()
        }
    }

    override fun initView() {
        uidView = findViewById(R.id.uid)
        confirmView = findViewById(R.id.confirm)

        menuView = findViewById(R.id.menu)
        userInfoView = findViewById(R.id.user_info)
        callView = findViewById(R.id.call)
        chatView = findViewById(R.id.chat)
        transactionView = findViewById(R.id.transaction)
        dynamicView = findViewById(R.id.dynamic)
        setVipView = findViewById(R.id.set_vip)
        setBalanceView = findViewById(R.id.set_balance)
        setOrderBalanceView = findViewById(R.id.set_order_balance)
        setWarranty = findViewById(R.id.set_warranty)
        prohibitPublishView = findViewById(R.id.prohibit_publish)
        prohibitLoginView = findViewById(R.id.prohibit_login)
        unbanLoginView = findViewById(R.id.unban_login)
        initToolbar("用户管理")
    }

    // Login state codes: "01" bans login, "00" restores it
    private fun onProhibitLoginClick(view: View) {
        // Only the second lambda sends the request; the first does nothing.
        DialogUtils.showAlert(activity, "提示", "确定禁止登录吗？", {

        }, {
            userInfoPresenter.setLoginState(userInfo.uId, "01")
        })
    }

    private fun onUnbanLoginClick(view: View) {
        DialogUtils.showAlert(activity, "提示", "确定恢复登录吗？", {

        }, {
            userInfoPresenter.setLoginState(userInfo.uId, "00")
        })
    }

    /**
     * Call, chat, transaction and dynamic read the uid from the field at click time rather than
     * userInfo.uId, so they follow whatever text is currently typed.
     */
    private fun onCallClick(view: View) {
        CallUtils.dial(activity, getInputUid())
    }

    private fun onChatClick(view: View) {
        ContactDialogUtils.showChat(activity, getInputUid())
    }

    private fun onTransactionClick(view: View) {
        ContactDialogUtils.showTransaction(activity, getInputUid())
    }

    private fun onDynamicClick(view: View) {
        ContactDialogUtils.showDynamic(activity, getInputUid(), DynamicType.HE)
    }

    private fun onSetVipClick(view: View) {
        showSetVipDialog()
    }

    private fun onSetBalanceClick(view: View) {
        // maxLength 5 caps the typed amount at five characters, such as "99.99" or "12345". The
        // text is sent as a string without parsing, and success arrives in onBalanceSet, which
        // does not reload.
        DialogUtils.showInputDialog(
            activity,
            "设置账户余额",
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            maxLength = 5,
            positive = { editText ->
                userInfoPresenter.setBalance(userInfo.uId, editText.text.toString())
            }
        )
    }

    /**
     * Unlike the balance dialog, this calls NetworkManager directly and handles the result here
     * instead of through presenter callbacks.
     */
    private fun onSetOrderBalanceClick(view: View) {
        DialogUtils.showInputDialog(
            activity,
            "设置订单余额",
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            maxLength = 5,
            positive = { editText ->
                lifecycleScope.launch {
                    showDialog()
                    val common = NetworkManager.setOrderAmount(
                        userInfo.uId,
                        editText.text.toString()
                    )
                    dismissDialog()
                    if (!common.isSuccess) {
                        ToastUtils.showShort(common.msg)
                    } else {
                        ToastUtils.showShort("设置订单余额成功")
                    }
                    // Runs after success and failure alike, so the shown user is reloaded either
                    // way.
                    triggerConfirm()
                }
            })

    }

    // Lets the admin pick one of the user's professions and set its warranty amount
    private fun onSetWarrantyClick(view: View) {
        lifecycleScope.launch {
            showDialog()
            // Fetches fresh info for the typed uid instead of reusing the stored userInfo, so the
            // listed amounts reflect the server's current state.
            val common = NetworkManager.getUserInfo(getInputUid())
            dismissDialog()
            if (!common.isSuccess) {
                dismissDialog()
                ToastUtils.showShort(common.msg)
                return@launch
            }
            // Falls back to the stored userInfo when the response has no data. Professions with an
            // empty name are dropped, so three professions with one blank name give a two-item
            // list.
            val professions = (common.data ?: userInfo).userProfessions.filter { !TextUtils.isEmpty(it.name) }
            if (professions.isEmpty()) {
                dismissDialog()
                ToastUtils.showShort("无专业信息")
                return@launch
            }
            val list = professions.map { "${it.name}(${it.amount}元)" }
            // upIds comes from the same filtered list as the labels, so the position chosen in the
            // list dialog indexes the matching id.
            val upIds = professions.map { it.id }
            DialogUtils.showListDialog(activity, "请选择质保", list) { position ->
                DialogUtils.showInputDialog(
                    activity,
                    "设置质保金额",
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    maxLength = 5,
                    positive = {
                        lifecycleScope.launch {
                            showDialog()
                            val result = NetworkManager.setMarginByUPId(
                                upIds[position],
                                it.text.toString()
                            )
                            dismissDialog()
                            if (!result.isSuccess) {
                                ToastUtils.showShort(result.msg)
                            } else {
                                ToastUtils.showShort("设置质保金额成功")
                            }
                            triggerConfirm()
                        }
                    }
                )
            }
        }

    }

    /**
     * The day count is converted with toSafeInt before sending, and maxLength 3 limits input to at
     * most three digits, such as 999.
     */
    private fun showSetVipDialog() {
        DialogUtils.showInputDialog(
            activity,
            "设置vip天数",
            inputType = InputType.TYPE_CLASS_NUMBER,
            maxLength = 3,
            positive = { editText ->
                lifecycleScope.launch {
                    showDialog()
                    val common = NetworkManager.setVip(userInfo.uId, editText.text.toSafeInt())
                    dismissDialog()
                    if (!common.isSuccess) {
                        ToastUtils.showShort(common.msg)
                    } else {
                        ToastUtils.showShort("设置vip成功")
                    }
                    triggerConfirm()
                }
            })
    }

    /**
     * Repeats the search so userInfo and merAccount are both reloaded through the presenter chain.
     */
    private fun triggerConfirm() {
        confirmView.performClick()
    }


    /**
     * Trims surrounding whitespace, so " 123 " is used as "123" everywhere the uid is read.
     */
    private fun getInputUid(): String {
        return uidView.text.trim().toString()
    }


    private fun onSearchClick(view: View) {
        // Input that isInvalidInput rejects ends the search with no keyboard change, loading
        // dialog or request.
        if (getInputUid().isInvalidInput()) {
            return
        }
        KeyboardUtils.hideSoftInput(activity)
        userInfoPresenter.loadUserInfo(getInputUid())
    }

    private fun onUserInfoClick(view: View) {
        // Lists the chosen fields first, then the full toString of both objects. The balance uses
        // a safe call, so a null merAccount.merAccount shows as "null".
        val info = "账号：${userInfo.uId}\n" +
                "姓名：${userInfo.uName}\n" +
                "位置：${userInfo.uLocation}\n" +
                "注册时间：${userInfo.createTime}\n" +
                "vip等级：${userInfo.vipLevel}\n" +
                "vip天数：${userInfo.vip}\n" +
                "余额：${merAccount.merAccount?.balance}\n" +
                "\n" +
                "$userInfo" +
                "\n\n$merAccount"
        DialogUtils.showMessage(activity, "个人信息", info) {}
    }

    private fun onProhibitPublishClick(view: View) {
        DialogUtils.showAlert(activity, "提示", "确定禁止发单吗？", {

        }, {
            // Uses the typed uid, unlike the login-state actions, which use userInfo.uId.
            userInfoPresenter.prohibitPublish(getInputUid())
        })
    }

    override fun showSetLoading() {
        showDialog()
    }

    override fun showAccountLoading() {
        showDialog()
    }

    /**
     * Reloads the user after a presenter-driven change succeeds, which restarts the info and
     * account chain.
     */
    override fun onSetSuccess() {
        dismissDialog()
        ToastUtils.showShort("设置成功")
        userInfoPresenter.loadUserInfo(getInputUid())
    }

    override fun onMerAccountFailed(throwable: Throwable) {
        dismissDialog()
        ToastUtils.showShort("获取账号信息失败$throwable")
    }

    override fun onBalanceSetFailed(e: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("设置失败$e")

    }

    override fun onVipSetFailed(e: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("设置失败$e")
    }

    /**
     * Closes this step's dialog, then starts the merchant-account load for the same typed uid,
     * which finishes in onMerAccountLoaded or onMerAccountFailed.
     */
    override fun onUserInfoLoaded(userInfo: UserInfoX) {
        dismissDialog()
        this.userInfo = userInfo
        userInfoPresenter.loadMerAccount(getInputUid())
    }

    override fun showUserInfoLoading() {
        showDialog()
    }

    override fun onUserInfoFailed(e: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("获取用户信息失败$e")
    }

    override fun showBalanceLoading() {
        showDialog()
    }

    /**
     * Unlike onSetSuccess, this does not reload, so the stored userInfo keeps its earlier values.
     */
    override fun onBalanceSet(common: Common) {
        dismissDialog()
        ToastUtils.showShort("设置成功")
    }

    override fun onOrderBalanceSetFailed(e: Throwable?) {
        dismissDialog()
        ToastUtils.showShort("设置失败$e")
    }

    override fun showWarrantyLoading() {
        showDialog()
    }

    override fun onWarrantySet(common: Common) {
        dismissDialog()
        ToastUtils.showShort("设置成功")
    }

    /**
     * The final step of the search chain; making the menu visible here keeps the actions hidden
     * until both objects are loaded.
     */
    override fun onMerAccountLoaded(merAccount: MerAccount) {
        dismissDialog()
        this.merAccount = merAccount
        menuView.visibility = View.VISIBLE
    }
}
