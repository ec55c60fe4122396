/*
 * Shows a visitor row through data binding. The row inflates unattached, and convert binds only
 * the visitor's userInfo object, not the whole entry, so the layout reads the user fields
 * directly.
 */
package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.VisitorList
import app.databinding.VisitorItemBinding

class VisitorInfoBinder :
    QuickDataBindingItemBinder<VisitorList.VisitorBean, VisitorItemBinding>() {

    override fun convert(
        holder: BinderDataBindingHolder<VisitorItemBinding>,
        data: VisitorList.VisitorBean
    ) {
        holder.dataBinding.userInfo = data.userInfo
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VisitorItemBinding {
        return VisitorItemBinding.inflate(layoutInflater, parent, false)
    }
}
