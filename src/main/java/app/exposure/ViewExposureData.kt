package app.exposure

import org.json.JSONObject

/**
 * 曝光事件数据类
 * @property eventName 事件名称
 * @property properties 事件属性JSON
 * @property config 曝光配置
 */
data class ViewExposureData (
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ViewExposureConfig? = null,
)
