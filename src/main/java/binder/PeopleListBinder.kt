/*
 * Binds person rows into the dynamic item layout, giving each row's binding the person and one
 * shared dynamic post from setDynamic.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.PeopleList

import app.databinding.DynamicItemBinding

class PeopleListBinder :
    QuickDataBindingItemBinder<PeopleList.ClistBean, DynamicItemBinding>() {
    private var targetDynamic: Dynamic.ClistBean? = null


    override fun convert(
        holder: BinderDataBindingHolder<DynamicItemBinding>,
        data: PeopleList.ClistBean
    ) {
        holder.dataBinding.apply {
            dynamic = targetDynamic
            people = data
        }

    }


    /**
     * Inflates without attaching, since the RecyclerView adds the row view itself.
     */
    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): DynamicItemBinding = DynamicItemBinding.inflate(layoutInflater, parent, false)

    /**
     * Affects only rows bound afterwards; visible rows keep the old post until rebound.
     */
    fun setDynamic(dynamic: Dynamic.ClistBean?) {
        targetDynamic = dynamic
    }
}
