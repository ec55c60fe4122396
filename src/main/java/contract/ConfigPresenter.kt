package contract

import com.cydabex.app.data.bean.AllConfig

/** Server settings screen (ConfigActivity): load the four switches, change one. */
interface ConfigPresenter {
    fun loadConfig()
    fun updateConfig(key: String, value: String)
}

interface ConfigView {
    fun showLoading()
    fun onConfigLoaded(allConfig: AllConfig)
    fun onFetchError(throwable: Throwable)
    fun showSubmitLoading()
    fun onModifySuccess()
    fun onSubmitError(throwable: Throwable)
}
