package com.cydabex.app.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * An order ("dynamic"). The old API wraps its list in clist; the V1 API sends one order as
 * dynamicOrderInfo (id, process "00" open / "01".."03" closed, buyPrice, position "lng,lat",
 * orderStatus) together with the clist fields.
 */
@Parcelize
data class Dynamic(
    val clist: List<ClistBean> = emptyList(),
    val id: String = "",
    val process: String = "",
    var buyPrice: Double = 0.0,
    val position: String = "",
    var orderStatus: String = ""
) : Parcelable {

    /**
     * createTime is "yyyyMMddHHmmss"; image1 holds picture names joined by "|"; task_position is
     * "lon|lat"; orderState "00".."03"; authType "01" shown, "03" hidden; match is set by the client.
     */
    data class ClistBean(
        val uId: String = "",
        val uLoginId: String = "",
        val uName: String = "",
        val uImage: String = "",
        val dynamicSeq: String = "",
        val createTime: String = "",
        val content: String = "",
        val task_label: String = "",
        val task_locaName: String = "",
        val task_position: String? = null,
        val task_jurisdiction: String = "",
        val lat: String = "",
        val lng: String = "",
        val floorPrice: String = "",
        val price: String? = null,
        val orderState: String = "",
        val orderCommentCount: String = "",
        val forwardTimes: Int = 0,
        val views: Int = 0,
        val video: Any? = null,
        val image1: String = "",
        val redImage: String? = null,
        var authType: String = "",
        var match: String = "",
        val deviceType: String = ""
    ) : Serializable
}
