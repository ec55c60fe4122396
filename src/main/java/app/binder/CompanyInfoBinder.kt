/*
 * Binds one company-info entry to a data-binding row for a multi-type list adapter.
 * onCreateDataBinding inflates the row without attaching it to the parent, and convert sets the
 * entry as the binding's companyInfo variable so the layout expressions render it.
 */
package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.data.bean.Company
import app.databinding.CompanyInfoBinding

/**
 * @方法描述: 公司信息item的binder
 */
class CompanyInfoBinder :
    QuickDataBindingItemBinder<Company.CompanyInfoListBean, CompanyInfoBinding>() {

    override fun convert(
        holder: BinderDataBindingHolder<CompanyInfoBinding>,
        data: Company.CompanyInfoListBean
    ) {
        holder.dataBinding.companyInfo = data
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): CompanyInfoBinding {
        return CompanyInfoBinding.inflate(layoutInflater, parent, false)
    }
}
