/*
 * Collects a publish form through observable fields and plain properties, then sends it as one
 * request. publish turns the PublishType into a string map of form values and fixed codes and adds
 * the content for every type. DYNAMIC, PROPAGANDA and START_BUSINESS go to
 * repository.publishDynamic, and the other types go to publishTask, each with the list of strings.
 * Progress and outcome are reported through publishResult: loading when the request block runs,
 * then success or error.
 */
package com.cydabex.app.ui.publish

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.CreateDynamic
import com.cydabex.app.data.repository.DynamicRepository
import com.cydabex.app.utils.StateLiveData
import com.cydabex.app.utils.ext.isEmptyValue

class PublishViewModel(private val repository: DynamicRepository) : BaseViewModel() {

    val publishResult = StateLiveData<CreateDynamic>()

    val keyWord = ObservableField<String>()

    val content = ObservableField<String>()

    val money = ObservableField<String>()

    val brand = ObservableField<String>()

    var address = ObservableField<String>()

    /**
     * Joined with locationY as "x|y" into task_position or location, depending on the type.
     */
    var locationX: String? = null

    var locationY: String? = null

    /**
     * Read only for RE_DYNAMIC, where null is sent as an empty string; the same holds for
     * createTime.
     */
    var dynamicSeq: String? = null

    var createTime: String? = null

    fun publish(type: PublishType, lists: List<String>) {

        val map = mutableMapOf<String, String>()

        when (type) {
            PublishType.DYNAMIC -> {
                // Precondition for DYNAMIC and RE_DYNAMIC: keyWord and address must hold values
                // before publish, because they are read with !!.
                map["task_label"] = keyWord.get()!!
                map["task_locaName"] = address.get()!!
                map["task_position"] = "$locationX|$locationY"
                map["demandType"] = "0"
                map["dType"] = "05"
                map["orderType"] = "01"
                map["authType"] = "01"
                // When isEmptyValue reports money as empty, floorPrice is sent as "0"; otherwise
                // the entered text is sent as it is, so "150" goes out as "150".
                if (money.get().isEmptyValue()) {
                    map["floorPrice"] = "0"
                } else {
                    map["floorPrice"] = money.get()!!
                }
                // task_jurisdiction is included only when brand has a value.
                if (!brand.get().isEmptyValue()) {
                    map["task_jurisdiction"] = brand.get()!!
                }
            }
            PublishType.RE_DYNAMIC -> {
                map["task_label"] = keyWord.get()!!
                map["task_locaName"] = address.get()!!
                map["task_position"] = "$locationX|$locationY"
                map["demandType"] = "0"
                map["dType"] = "05"
                if (money.get().isEmptyValue()) {
                    map["floorPrice"] = "0"
                } else {
                    map["floorPrice"] = money.get()!!
                }
                if (!brand.get().isEmptyValue()) {
                    map["task_jurisdiction"] = brand.get()!!
                }
                map["dynamicSeq"] = dynamicSeq ?: ""
                map["createTime"] = createTime ?: ""
            }
            PublishType.START_BUSINESS -> {
                map["dType"] = "01"
                map["authType"] = "01"
            }
            PublishType.PROPAGANDA -> {
                map["dType"] = "02"
                map["location"] = "$locationX|$locationY"
                map["price"] = "0"
                map["authType"] = "01"
                map["demandType"] = "店"
            }
            else -> {
            }
        }
        // Set for every type after the switch, so content must be non-null whatever the type.
        map["content"] = content.get()!!

        request({
            // Loading is signalled inside the request block, so it is emitted only when that block
            // runs.
            publishResult.setLoading()
            if (type == PublishType.DYNAMIC || type == PublishType.PROPAGANDA || type == PublishType.START_BUSINESS) {
                repository.publishDynamic(map, lists)
            } else {
                repository.publishTask(map, lists)
            }
        }, {
            // A response that arrives can still end as an error when isSuccess is false; only a
            // thrown failure passes its cause to setError.
            if (it.isSuccess()) publishResult.setSuccess(it)
            else publishResult.setError()
        }, {
            publishResult.setError(it)
        })
    }

}
