/*
 * Inflates activity_user_manager with no parent and keeps only its root view, which getRoot
 * returns. No child views are looked up here.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cydabex.app.R

/** View binding of activity_user_manager (UserManagerActivity reads its views by id). */
class ActivityUserManagerBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityUserManagerBinding(inflater.inflate(R.layout.activity_user_manager, null, false))
    }
}
