/*
 * Fetches one company's details by id and publishes loading, success or error on companyInfoState,
 * which CompanyDetailsActivity observes. getCompanyInfo starts each fetch; the outcome arrives
 * only through that state, never as a return value.
 */
package com.cydabex.app.ui.company_details

import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.CompanyInfo
import com.cydabex.app.data.repository.CompanyRepository
import com.cydabex.app.utils.StateLiveData
import com.cydabex.app.utils.ext.isNullOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * @类名: CompanyDetailsViewModel
 */
@HiltViewModel
class CompanyDetailsViewModel @Inject constructor(private val repository: CompanyRepository) : BaseViewModel(){

    val companyInfoState = StateLiveData<CompanyInfo.CompanyInfoBean>()

    fun getCompanyInfo(cid: String) {
        // The id is sent to the repository under the "companyId" key.
        val map = mutableMapOf<String, String>()
        map["companyId"] = cid
        request({
            // Loading is posted first, so observers show progress before the repository call.
            companyInfoState.setLoading()
            repository.companyInfo(map)
        },
            { response ->
                val data = response.companyInfo
                // An empty companyInfo posts an error, so observers do not stay in loading.
                if (isNullOrEmpty(data)) {
                    companyInfoState.setError()
                    return@request
                }
                companyInfoState.setSuccess(data)
            }, {
                // A failed request also ends in an error state, the same as an empty result.
                companyInfoState.setError()
            })
    }

}
