/*
 * Renders a people list entry in a data-binding row. The row is inflated unattached, and each bind
 * sets the entry as the layout's people variable, leaving all formatting to the layout
 * expressions.
 */
package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.PeopleList
import app.databinding.PeopleItemBinding

class PeopleInfoBinder :
    QuickDataBindingItemBinder<PeopleList.ClistBean, PeopleItemBinding>() {

    override fun convert(
        holder: BinderDataBindingHolder<PeopleItemBinding>,
        data: PeopleList.ClistBean
    ) {
        holder.dataBinding.people = data
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PeopleItemBinding {
        return PeopleItemBinding.inflate(layoutInflater, parent, false)
    }
}
