/*
 * Supplies the ProfessionItemBinding row for NoUserProfession entries in a binder-based list.
 * Because convert writes nothing, every such row shows the layout exactly as inflated, whatever
 * the item holds.
 */
package app.profession.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.NoUserProfession
import app.databinding.ProfessionItemBinding

class NoUserProfessionBinder : QuickDataBindingItemBinder<NoUserProfession, ProfessionItemBinding>() {
    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ProfessionItemBinding {
        // Passing false lets the RecyclerView attach the row itself.
        return ProfessionItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ProfessionItemBinding>,
        data: NoUserProfession
    ) {
    }
}
