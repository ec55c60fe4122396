package helper

import android.app.Activity
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.CallUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils

/**
 * The contact / open-page actions screens call by these names; each goes to the matching IntentNavigator
 * screen or DialogUtils dialog.
 */
object ContactDialogUtils {

    fun openWeb(activity: Activity, title: String, url: String, type: WebType) =
        PaymentHelper.toWeb(activity, title, url, type)

    fun openWebPage(activity: Activity?, title: String, url: String, webType: WebType = WebType.NORMAL) {
        activity?.let { PaymentHelper.toWeb(it, title, url, webType) }
    }

    /** "绑定接单页面": it counts as bound once the user is VIP or has order balance, so it opens VIP. */
    fun openWechatBind(activity: Activity) = PaymentHelper.toVip(activity)

    fun showChat(activity: Activity, uid: String) = PaymentHelper.toChat(activity, uid)

    fun showTransaction(activity: Activity, uid: String) = PaymentHelper.toTransaction(activity, "merId", uid)

    fun showDynamic(activity: Activity, uid: String, type: DynamicType) = PaymentHelper.toDynamic(activity, uid, type)

    fun contactUser(activity: Activity?, uName: String?, uId: String?) {
        activity?.let { PaymentHelper.toChat(it, uId) }
    }

    /** Shows the number; confirming dials it (rate limited by CallUtils). */
    fun showContact(activity: Activity, phone: String) =
        DialogUtils.showConfirm(activity, "联系方式", phone) { CallUtils.dial(activity, phone) }

    /** position is "lat|lng". */
    fun showPosition(activity: Activity, position: String) = PaymentHelper.toMapByPosition(activity, position)

    /** Contacting customers needs VIP rights, so asking for them leads to VIP. */
    fun showRequestPermission(activity: Activity) =
        DialogUtils.showVipDialog(activity) { PaymentHelper.toVip(activity) }
}
