/*
 * Carries a user summary that Gson fills from JSON by the serialized names and that Android passes
 * between components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * five strings in the same order, because a Parcel stores values by position, not by field name.
 */
package com.cydabex.app.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

data class MediumUserInfo(
        @SerializedName("dynamicOrderInfoCount")
        val count: String = "",

        @SerializedName(value = "uName", alternate = ["dynamicOrderAdminName"])
        val name: String = "",

        @SerializedName("uImage")
        val image: String = "",

        @SerializedName("uPName")
        val major: String = "",

        @SerializedName("uTelephone")
        val phone: String = ""
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The write order here is count, name, image, major, then phone, and createFromParcel
         * reads them back in that order. Adding or moving a field means changing both methods
         * together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(count)
                out.writeString(name)
                out.writeString(image)
                out.writeString(major)
                out.writeString(phone)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MediumUserInfo> = Creator()
        }

        @Keep
        class Creator : Parcelable.Creator<MediumUserInfo> {
                /**
                 * Each !! throws a NullPointerException if a null string was written for that
                 * slot.
                 */
                override fun createFromParcel(parcel: Parcel): MediumUserInfo {
                        return MediumUserInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<MediumUserInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
