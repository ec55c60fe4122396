/*
 * Builds the app's prompts and choice dialogs on MaterialDialog, plus one full-width PopupWindow,
 * and wires each button or tappable view to a caller-supplied lambda. The object holds no state;
 * each call creates, shows and returns (or drops) its own dialog. Custom-layout dialogs are shown
 * first, then have their views looked up and their window width set to three fifths of the screen
 * width. Where a choice leads to a second dialog or screen, this dialog is dismissed before the
 * callback runs. Some callbacks run from a dismiss listener, so they fire however the dialog
 * closes.
 */
package com.cydabex.app.utils.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kzz.commentview.StarsView
import com.cydabex.app.R
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.widget.MaxHeightScrollView

object DialogUtils {

    /**
     * The expression body returns the MaterialDialog that show hands back. Cancel runs negative
     * and OK runs positive, but closing by back press or an outside tap runs neither.
     */
    fun showAlert(
        context: Context,
        title: String = "提示",
        message: String,
        negative: () -> Unit = {},
        positive: () -> Unit = {}
    ) =
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            negativeButton(android.R.string.cancel) {
                negative()
            }
            positiveButton(android.R.string.ok) {
                positive()
            }
        }

    fun showMessage(
        context: Context,
        title: String = "提示",
        message: String,
        positive: () -> Unit = {}
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            positiveButton(android.R.string.ok) {
                positive()
            }
        }
    }

    /**
     * Builds the same single-OK dialog as showMessage; positive runs only from the OK button.
     */
    fun showConfirm(
        context: Context,
        title: String = "提示",
        message: String,
        positive: () -> Unit = {}
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            positiveButton(android.R.string.ok) {
                positive()
            }
        }
    }

    fun showPraiseDialog(activity:Activity,positive:()->Unit){
       val dialog=  MaterialDialog(activity, ModalDialog)
            .customView(R.layout.dialog_custom_praise)
        dialog.show()
        // Integer division truncates before multiplying, e.g. a 1082 px screen gives 1082 / 5 =
        // 216, then 216 * 3 = 648 px.
        val width = ScreenUtils.getScreenWidth() / 5 * 3
        // The width is set after show(), once the dialog window exists; window is nullable, so a
        // missing window skips the resize.
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val stars: StarsView = dialog.findViewById(R.id.sv_stars)
        stars.d(5, 0)
        stars.c(activity, 30f, 30f)
        stars.setPadding(8, 8, 8, 8)
        // The buttons are attached after the dialog is already shown; only the labelled button
        // runs positive.
        dialog.negativeButton(android.R.string.cancel)
        dialog.positiveButton(text = "去好评") { positive() }
    }

    fun showContactDialog(
        context: Context,
        chat: () -> Unit,
        call: () -> Unit
    ) = MaterialDialog(context, ModalDialog).customView(R.layout.dialog_custom_contact).apply {
        show()
        val width = ScreenUtils.getScreenWidth() / 5 * 3
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each option closes this dialog and opens showDismissDialog, so chat or call is deferred
        // until that second dialog is dismissed.
        findViewById<TextView>(R.id.dialog_contact_tv_in).setOnClickListener {
            dismiss()
            showDismissDialog(context, chat)
        }
        findViewById<TextView>(R.id.dialog_contact_tv_out).setOnClickListener {
            dismiss()
            showDismissDialog(context, call)
        }
    }

    fun showPayDialog(
        context: Activity,
        alipay: () -> Unit,
        wechat: () -> Unit
    ): MaterialDialog {
        // The dialog is shown inside apply before its views are looked up below.
        val dialog = MaterialDialog(context, ModalDialog).customView(R.layout.dialog_pay_custom, noVerticalPadding = true).apply {
            show()
        }
        val alipay_ll:View=dialog.findViewById(R.id.alipay_ll)
        val wechat_ll:View=dialog.findViewById(R.id.wechat_ll)
        val close_iv:View=dialog.findViewById(R.id.close_iv)
        val width = ScreenUtils.getScreenWidth() / 5 * 3
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each payment option dismisses before calling its lambda, so the lambda can open another
        // dialog or screen over a closed one.
        alipay_ll.setOnClickListener{
            dialog.dismiss()
            alipay()
        }
        wechat_ll.setOnClickListener{
            dialog.dismiss()
            wechat()
        }
        // The close icon dismisses without calling either lambda.
        close_iv.setOnClickListener{
            dialog.dismiss()
        }
        return dialog
    }

    // Full-width popup shown at the top of the activity window
    fun showTopPopup(activity: Activity, title: String, message: String): PopupWindow {
        val window = PopupWindow()
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a non-null root, inflate attaches the layout to the new LinearLayout and returns
        // that LinearLayout, so the lookups below search its children.
        val view = inflater.inflate(2131427545, LinearLayout(activity))
        val titleTv: TextView = view.findViewById(2131231603)
        val messageTv: TextView = view.findViewById(2131231602)
        titleTv.text = title
        messageTv.text = message
        window.contentView = view
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The decor view must already be attached to a window, or showing the popup fails; nothing
        // here dismisses it, so the returned window is the only handle for closing it.
        window.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        return window
    }

    fun showVipDialog(context: Context, positive: () -> Unit) {
        MaterialDialog(context).show {
            title( text = "提示")
            message(text = "联系客户需要开通VIP权限")
            negativeButton(android.R.string.cancel)
            positiveButton(text = "去开通VIP") {
                positive()
            }
        }
    }
  /**
   * cancelable(false) blocks back press and outside taps, so the dialog stays until the button is
   * tapped, which runs positive.
   */
  fun showRootWarning(context: AppCompatActivity,positive:()->Unit){
      MaterialDialog(context)
          .cancelable(false)
          .show {
              title( text = "提醒")
              message(text = "当前设备已root或存在风险，将无法运行")
              positiveButton(text = "确定") {
                  positive()
              }
          }
  }

    @SuppressLint("CheckResult")
    fun showListDialog(
        context: Context,
        title: String,
        list: List<String>,
        negative: (index: Int) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            // The lambda receives the zero-based position in list, e.g. tapping the third row
            // passes 2; an empty list gives a dialog with no rows.
            listItems(items = list) { _, index, _ ->
                negative(index)
            }
        }
    }

    fun showLogoutDialog(
        context:Context,
        positive: () -> Unit
    ) {
        val dialog = MaterialDialog(context).show {
            title(text = "账号注销流程")
            message(text = "\t由于我们是生活服务，线下上门施工服务并且支持线下结算，为保障客户的售后及维修等售后服务，及权益，我们需要对注销账号进行人工核对，注销账号请向客服发送注销留言\n1、最后订单服务质保期内的账号，为保证客户权益，暂时无法注销\n2、有未完成客户订单维修或售后的，或未完成结算订单的账号，在订单或服务未结算前，暂不能注销\n3、有客户投诉未处理的账号，在客户投诉未处理前暂时不提供注销。\n4、新账号，符合以上条件的，注销后，将在48小时内，完成清除账号所有信息，为避免反复刷注册账号，危害客户权益，48小时内，将不能登录，不能再次注册")
            negativeButton(android.R.string.cancel)
            positiveButton(android.R.string.ok) {
                positive()
            }
        }
        // The message TextView is looked up by the library's own id inside the content layout
        // after message() has created it, then shrunk to 14sp and greyed; this only works once the
        // dialog is shown.
        dialog.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).apply {
            textSize=14f
            setTextColor(ColorUtils.getColor(com.bun.miitmdid.R.color.material_grey_600))
        }
    }
    fun showLogoutSuccessDialog(
        context:Context,
        negative:()->Unit
    ) {
        val dialog = MaterialDialog(context).show {
            title(text = "提示")
            message(text = "您的注销申请已成功，由于服务行业的特殊性，涉及信息，售后，线下服务等原因，我们需要通过人工在48小时内完成核对后，完成整个注销流程，注销期间将不能登陆，以免产生新数据变化影响注销进展。")
            positiveButton(android.R.string.ok)
        }
        // negative runs on every dismissal, whether from OK, back press or an outside tap.
        dialog.setOnDismissListener {
            negative()
        }
        dialog.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).apply {
            textSize=14f
            setTextColor(ColorUtils.getColor(com.bun.miitmdid.R.color.material_grey_600))
        }
    }

    fun showAgreementDialog(context: AppCompatActivity,negative: () -> Unit, positive: () -> Unit) {
        MaterialDialog(
            context,
            ModalDialog
        ).cancelable(false).apply {
            customView(R.layout.dialog_agreement_custom)
            show()
            val maxHeightScrollView:  MaxHeightScrollView =findViewById(R.id.agreement_sv)
            val serviceTv:View=findViewById(R.id.agreement_service_tv)
            val privacyTv:View=findViewById(R.id.agreement_privacy_tv)
            val agreementLin: View =findViewById(R.id.dialog_agreement_no_lin)
            val agreementYesLin: View =findViewById(R.id.dialog_agreement_yes_lin)
            // The scroll area is capped at two fifths of ScreenUtils.getScreenHeight(), e.g. 2340 / 5 * 2 = 936.
            maxHeightScrollView.setMaxHeight(ScreenUtils.getScreenHeight() / 5 * 2)
            // The service and privacy links open web pages but leave the dialog showing, so the
            // user returns to it.
            serviceTv.setOnClickListener {
                PaymentHelper.instance.toWebSimple(context,"服务协议", "https://www.site.example/ico/2576.html",WebType.NORMAL)
            }
            privacyTv.setOnClickListener {
                PaymentHelper.instance.toWebSimple(context,"隐私政策", "https://www.site.example/ico/2481.html",WebType.NORMAL)
            }
            // Dismissing happens before negative or positive runs, so each lambda sees the dialog
            // closed.
            agreementLin.setOnClickListener {
                this.dismiss()
                negative()
            }
            agreementYesLin.setOnClickListener {
                this.dismiss()
                positive()
            }
        }
    }
    fun showAgreementPrompt(context: Activity)=   MaterialDialog(
        context,
        ModalDialog
    ).customView(R.layout.dialog_agreement_prompt_custom).apply {
        show()
        val serviceTv:TextView=findViewById(R.id.agreement_service_tv)
        val privacyTv:TextView=findViewById(R.id.agreement_privacy_tv)
        // This button is found by a numeric id and only dismisses; the two links keep the dialog
        // open.
        val agreementLin: Button =findViewById(2131231586)
        serviceTv.setOnClickListener {
            PaymentHelper.instance.toWebSimple(context,"服务协议", "https://www.site.example/ico/2576.html",WebType.NORMAL)
        }
        privacyTv.setOnClickListener {
            PaymentHelper.instance.toWebSimple(context,"隐私政策","https://www.site.example/ico/2481.html",WebType.NORMAL)
        }
        agreementLin.setOnClickListener {
            this.dismiss()
        }
    }
    //退出登录确认提示框
    fun showLogoutPrompt(
        activity: Activity
    ) = MaterialDialog(activity, ModalDialog).apply {
        customView(R.layout.dialog_custom_logout)
        show()
        val width = ScreenUtils.getScreenWidth() / 5 * 3
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // logout runs first, then the dialog is dismissed; there is no cancel view here, so
        // declining is by back press or an outside tap.
        findViewById<TextView>(R.id.dialog_logout_tv_confirm).setOnClickListener {
            PaymentHelper.instance.logout(activity)
            dismiss()
        }
    }

    fun showSimpleDialog(
        context: Activity
    )  {
        // Not cancelable, so simple_dialog_tv is the only way to close it.
        MaterialDialog(context, ModalDialog)
            .cancelable(false)
            .apply {
                customView(R.layout.dialog_simple_custom)
                show()
                val width = ScreenUtils.getScreenWidth() / 5 * 3
                window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                findViewById<View>(R.id.simple_dialog_tv).setOnClickListener {
                    dismiss()
                }
            }

    }

    /**
     * Shows the given layout with no listeners; the returned dialog must be dismissed by its
     * caller or by back press.
     */
    fun showCustomLayoutDialog(activity: Activity) = MaterialDialog(activity, ModalDialog).apply {
        customView(2131427611)
        show()
    }

    /**
     * Used by showContactDialog; ok runs from the dismiss listener, so the confirm view, back
     * press and an outside tap all trigger it once per dismissal.
     */
    private fun showDismissDialog(context: Context, ok: () -> Unit) = MaterialDialog(
        context,
        ModalDialog
    ).apply {
        customView(R.layout.dialog_dismiss_custom)
        show()
        val width = ScreenUtils.getScreenWidth() / 5 * 3
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.dialog_logout_tv_confirm).setOnClickListener {
            dismiss()
        }
        setOnDismissListener {
            ok()
        }
    }

    /** Confirms paying price (yuan) for this order's contact; OK runs teamConfirm. */
    fun showBuyConfirmDialog(activity: Activity, price: String, teamConfirm: () -> Unit) =
        showAlert(activity, message = "联系客户需支付${price}元，确定支付吗？", positive = teamConfirm)

    /**
     * After a contact's number is known: a registered user (found) can have the contact shown
     * (callSeek); the number can always be dialled (callBoss).
     */
    @SuppressLint("CheckResult")
    fun showCallResultDialog(activity: Activity, found: Boolean, callSeek: () -> Unit, callBoss: () -> Unit) {
        // With found true the rows are [view contact, call], so index 0 runs callSeek and index 1
        // runs callBoss; with found false the single row at index 0 runs callBoss, because found
        // is checked first.
        val items = if (found) listOf("查看联系方式", "拨打电话") else listOf("拨打电话")
        MaterialDialog(activity).show {
            title(text = "联系客户")
            listItems(items = items) { _, index, _ ->
                if (found && index == 0) callSeek() else callBoss()
            }
        }
    }

    /** No contact right: ask for the right (callSeek) or call the employer (callBoss); returned showing. */
    fun showRequestContactDialog(activity: Activity, callSeek: () -> Unit, callBoss: () -> Unit) =
        MaterialDialog(activity, ModalDialog).customView(R.layout.dialog_request_contact).apply {
            show()
            // Both choices dismiss before running their lambda.
            findViewById<TextView>(R.id.request_dialog_callSeekRB).setOnClickListener {
                dismiss()
                callSeek()
            }
            findViewById<TextView>(R.id.request_dialog_callBossRB).setOnClickListener {
                dismiss()
                callBoss()
            }
        }

    /** The order-notification settings dialog (official account, WeChat, order page, system settings); returned showing. */
    fun createLoadingDialog(activity: Activity) =
        MaterialDialog(activity, ModalDialog).customView(R.layout.dialog_notification_settings).apply {
            // The title is set before show(); no listeners are attached, so closing is left to the
            // caller or the user.
            title(text = "接单通知")
            show()
        }

    //输入表弹窗
    @SuppressLint("CheckResult")
    fun showInputDialog(  context: Context,
                          title: String,
                          hint: String = "",
                          prefill: String = "",
                          inputType: Int = 1,
                          maxLength: Int = 20,
                          negative: (editText: EditText) -> Unit = { },
                          positive: (editText: EditText) -> Unit = { },
    ): MaterialDialog {
        return MaterialDialog(context).show {
            title(text = title)

            // allowEmpty = true keeps OK enabled even when the field is empty, so positive must
            // handle blank text itself.
            input(
                hint=hint,
                prefill = prefill,
                inputType = inputType,
                maxLength = maxLength,
                allowEmpty = true
            )
            // Both callbacks get the EditText rather than its text; the !! relies on input() above
            // having put an EditText into the input layout.
            negativeButton(android.R.string.cancel, click = {
                negative(getInputLayout().editText!!)
            })
            positiveButton(android.R.string.ok, click = {
                positive(getInputLayout().editText!!)
            })
        }
    }

}
