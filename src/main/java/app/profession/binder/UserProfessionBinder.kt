/*
 * Binds each UserProfession into a UserProfessionBinding row by handing the whole item to the
 * layout's data binding. The layout's own expressions then choose which fields to show.
 */
package app.profession.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.UserProfession
import app.databinding.UserProfessionBinding

class UserProfessionBinder : QuickDataBindingItemBinder<UserProfession, UserProfessionBinding>() {

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): UserProfessionBinding {
        return UserProfessionBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderDataBindingHolder<UserProfessionBinding>,
        data: UserProfession
    ) {
        // Setting this variable is the only binding step, and the layout reads the item's fields
        // from it.
        holder.dataBinding.profession = data
    }
}
