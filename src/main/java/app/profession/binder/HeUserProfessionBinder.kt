/*
 * Binds each HeUserProfession into a ProfessionBinding row, with its name on rightLabel and its
 * margin on leftLabel. Fallback text appears when either value is empty.
 */
package app.profession.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.HeUserProfession
import com.cydabex.app.utils.ext.isEmptyOrNull
import app.databinding.ProfessionBinding

class HeUserProfessionBinder : QuickDataBindingItemBinder<HeUserProfession, ProfessionBinding>() {

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ProfessionBinding {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        return ProfessionBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ProfessionBinding>,
        data: HeUserProfession
    ) {
        holder.dataBinding.apply {
            rightLabel.text = if (data.upName.isEmptyOrNull()) {
                // Only the empty-name branch changes the button background, so a named item leaves
                // the background as it is.
                confirmButton.setBackgroundColor(ColorUtils.getColor(2131034755))
                "未编辑专业"
            } else {
                data.upName
            }
            // A margin of "50" shows as "50元", and an empty margin shows placeholder text instead.
            leftLabel.text = if (data.margin.isEmptyOrNull()) "无质保" else "${data.margin}元"
        }
    }
}
