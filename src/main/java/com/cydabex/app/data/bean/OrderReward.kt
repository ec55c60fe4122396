/*
 * Holds a reward amount, withdrawable time and withdrawal status that Gson reads from JSON and
 * Android passes as a Parcelable. Each nullable number is written as a 0/1 flag, followed by the
 * value only when the flag is 1. The reader must check each flag in the same order as the writer.
 */
package com.cydabex.app.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

data class OrderReward(
        @SerializedName("rewardAmount")
        val rewardAmount: Double? = null,
        @SerializedName("withdrawableTime")
        val endTime: String? = null,
        @SerializedName("withdrawalStatusInt")
        val withdrawalStatusInt: Int? = null
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                // A flag of 0 means null, and no value follows it. For example, 12.5 writes 1 and
                // then 12.5, while null writes only 0.
                if (rewardAmount == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(rewardAmount)
                }
                // writeString accepts null itself, so endTime needs no flag.
                out.writeString(endTime)
                if (withdrawalStatusInt == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(withdrawalStatusInt)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OrderReward> = Creator()
        }

        @Keep
        class Creator : Parcelable.Creator<OrderReward> {
                override fun createFromParcel(parcel: Parcel): OrderReward {
                        // Kotlin evaluates the arguments left to right, which matches the write
                        // order: flag and double, then string, then flag and int.
                        return OrderReward(
                                if (parcel.readInt() == 0) null else parcel.readDouble(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                }

                override fun newArray(size: Int): Array<OrderReward?> {
                        return arrayOfNulls(size)
                }
        }
}
