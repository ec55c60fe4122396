/*
 * Inflates activity_admin with no parent and looks its views up once by id. The field listener and
 * the viewModel setter keep AdminViewModel.account in step, and six button ids call ProxyClick
 * methods. viewModel and click can be set after construction in either order, because the
 * listeners read them only when an edit or a click happens.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.cydabex.app.R
import com.cydabex.app.ui.admin.AdminActivity
import com.cydabex.app.ui.admin.AdminViewModel

/**
 * Binding of activity_admin (AdminActivity): the account field follows viewModel.account both ways, and the
 * buttons call the click proxy.
 */
class ActivityAdminBinding private constructor(private val rootView: View) : ViewBinding {
    private val accountInput: EditText = rootView.findViewById(R.id.admin_account)
    val resultLayout: LinearLayout = rootView.findViewById(R.id.admin_result)

    var viewModel: AdminViewModel? = null
        set(value) {
            field = value
            // setText fires the text watcher, which writes the value back. For example, a null
            // account shows an empty field, and the watcher then sets the account to "".
            accountInput.setText(value?.account?.get())
        }
    var click: AdminActivity.ProxyClick? = null

    init {
        accountInput.doAfterTextChanged { viewModel?.account?.set(it?.toString()) }
        onClick(R.id.admin_search) { it.searchUser() }
        onClick(R.id.admin_info) { it.showUserInfo() }
        onClick(R.id.admin_call) { it.call() }
        onClick(R.id.admin_sms) { it.sendMessage() }
        onClick(R.id.admin_dynamic) { it.openDynamic() }
        onClick(R.id.admin_detail) { it.openDetail() }
    }

    /**
     * A click that comes before click is set does nothing, because let skips the action on null.
     */
    private fun onClick(id: Int, action: (AdminActivity.ProxyClick) -> Unit) =
        rootView.findViewById<View>(id).setOnClickListener { click?.let(action) }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityAdminBinding(inflater.inflate(R.layout.activity_admin, null, false))
    }
}
