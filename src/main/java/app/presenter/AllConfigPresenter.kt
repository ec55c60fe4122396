/*
 * Fetches the full configuration once the search loading is hidden, and reports one of three
 * outcomes to its view: the config itself, a config error when the reply is null-like or not
 * successful, or a thrown failure wrapped in an ApiException. The view's config loading is hidden
 * before the request starts.
 */
package app.presenter

import app.mvp.view.ApiCallback
import app.mvp.view.AllConfigView
import app.mvp.view.SearchLoadingView
import com.cydabex.app.base.ScopedBase
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.model.AllConfigModel
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.isNullResponse

class AllConfigPresenter(private val view: AllConfigView) : ScopedBase(), SearchLoadingView {

    private val allConfigModel = AllConfigModel()

    override fun hideSearchLoading() {
        view.hideConfigLoading()
        allConfigModel.getAllConfig(object : ApiCallback<AllConfig?> {
            override fun onSuccess(config: AllConfig?) {
                if (config.isNullResponse() || !config!!.isSuccess) {
                    view.showConfigError()
                } else {
                    view.showAllConfig(config)
                }
            }

            override fun onError(e: Throwable) {
                view.getAllConfigInfoError(ApiException(e))
            }
        })
    }
}
