package com.cydabex.app.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user's profile. vip is the number of VIP days left, vipLevel the plan (0 = none); resv1 is the
 * longitude, resv2 the latitude; locationState "00" shows the location, "01" hides it; uCompany may
 * be URL-encoded.
 */
@Parcelize
data class UserInfoX(
    val uId: String = "",
    val uLoginId: String = "",
    val uName: String = "",
    val uImage: String = "",
    val uPassword: String = "",
    val uLocation: String = "",
    val createTime: String = "",
    val vip: Int = 0,
    val vipLevel: Int = 0,
    val vipDay: Int = 0,
    val uCompany: String? = null,
    val uSignaTure: String? = null,
    val resv1: String = "",
    val resv2: String = "",
    val locationState: String = "",
    val userProfessions: List<UserProfession> = emptyList()
) : Parcelable
