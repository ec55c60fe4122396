/*
 * Binds comment rows for a list adapter, giving each row's binding the comment itself plus one
 * shared dynamic post set through setDynamic.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment

import app.databinding.DynamicCommentBinding

class DynamicCommentBinder :
    QuickDataBindingItemBinder<DynamicComment.ListBean, DynamicCommentBinding>() {
    /**
     * Shared by all rows and null until setDynamic is called.
     */
    private var targetDynamic: Dynamic.ClistBean? = null
    override fun convert(
        holder: BinderDataBindingHolder<DynamicCommentBinding>,
        data: DynamicComment.ListBean
    ) {
        holder.dataBinding.apply {
            clist = targetDynamic
            listBean = data
        }

    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): DynamicCommentBinding {
        return DynamicCommentBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Only rows bound after this call see the new post; visible rows keep the old one until
     * rebound.
     */
    fun setDynamic(dynamic: Dynamic.ClistBean?) {
        this@DynamicCommentBinder.targetDynamic = dynamic
    }
}
