/*
 * Holds a set of mutable string fields plus a numeric price. Every property has a default of an
 * empty string or 0.0, so an instance can be created with no arguments and filled in field by
 * field.
 */
package com.cydabex.app.data.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ReqPublish(
    var dynamicOrderAdmin: String = "",
    var dynamicOrderContacts: String = "",
    var dynamicOrderContent: String = "",
    var dynamicOrderDeviceType: String = "",
    var dynamicOrderFiles: String = "",
    var dynamicOrderHttpsLocation: String = "",
    var dynamicOrderJurisdiction: String = "",
    var dynamicOrderLabel: String = "",
    var dynamicOrderLocation: String = "",
    var dynamicOrderPhone: String = "",
    var dynamicOrderType: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var userId: String = "",
    var dynamicOrderPrice: Double = 0.0,
)
