/*
 * A Parcelable holder for a contact phone number that Gson reads from "dynamicOrderPhone".
 */
package com.cydabex.app.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactsUserInfo(@SerializedName("dynamicOrderPhone") val phone:String=""):Parcelable
