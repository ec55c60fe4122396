/*
 * Drives one ConfigView through two paths. loadConfig goes through AllConfigModel's callback, and
 * updateConfig goes through the request helper of BaseViewModel2 over remoteApi. Each path first
 * shows its own loading state.
 */
package presenter

import app.mvp.view.ApiCallback
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.model.AllConfigModel
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request
import contract.ConfigPresenter
import contract.ConfigView

/** Reads the settings through AllConfigModel (pushProject/getAllConfigInfo); changes one with pushProject/updateConfigInfo. */
class ConfigPresenterImpl(private val view: ConfigView) : BaseViewModel2(), ConfigPresenter {

    override fun loadConfig() {
        view.showLoading()
        AllConfigModel().getAllConfigInfo(object : ApiCallback<AllConfig> {
            override fun onSuccess(data: AllConfig) = view.onConfigLoaded(data)
            override fun onError(e: Throwable) = view.onFetchError(e)
        })
    }

    /**
     * A reply that arrives but is not isSuccess becomes an ApiException carrying its msg, or
     * "error" when msg is null. The view therefore gets onSubmitError for both server refusals and
     * transport failures.
     */
    override fun updateConfig(key: String, value: String) {
        scope.request(
            start = { view.showSubmitLoading() },
            request = { remoteApi.updateConfigInfo(mapOf("key" to key, "value" to value)) },
            success = { if (it.isSuccess) view.onModifySuccess() else view.onSubmitError(ApiException(it.msg ?: "error")) },
            error = { view.onSubmitError(it) }
        )
    }
}
