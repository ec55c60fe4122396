package app.exposure

/**
 * 曝光配置数据类
 * @property areaRatio 可曝光区域比例，默认为空
 * @property visualDiagnosis 可视化诊断模式开启，默认false
 */
data class ViewExposureConfig(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false,
)
