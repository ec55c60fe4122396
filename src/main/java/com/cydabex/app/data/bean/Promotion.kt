package com.cydabex.app.data.bean

/**
 * A page of promotions (or promotion records, which carry their promotion's fields too).
 * promotionAdvertisingCheck counts plays, promotionAdvertisingShare shares; amount "0" = no reward.
 * promotionRecordType "02" marks a record; promotionShareRecordType is its review state "00".."04".
 */
data class Promotion(val data: List<DataDTO> = emptyList()) {
    data class DataDTO(
        val promotionAdvertisingId: String = "",
        val promotionAdvertisingExplain: String = "",
        val promotionAdvertisingCheck: String = "",
        val promotionAdvertisingShare: String = "",
        var promotionAdvertisingLocation: String = "",
        val promotionAdvertisingAmount: String = "",
        val promotionRecordType: String = "",
        val promotionShareRecordType: String = "",
        val promotionRecordId: String = "",
        var promotionRecordLocation: String = ""
    )
}
