/*
 * Carries one user's profession record and makes it Parcelable, so it can travel in an Intent or
 * Bundle between Android components. writeToParcel writes the sixteen fields in declaration order,
 * and Creator.createFromParcel reads them back by position in that same order. The two lists must
 * therefore always change together.
 */
package com.cydabex.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class UserProfession(
    val count: Int,
    val creatTime: String,
    val image: String?,
    val margin: String?,
    val margin_time: String,
    val remark: String,
    val resv1: String?,
    val resv2: String,
    val resv3: String,
    val subsidiesFlg: String?,
    val uId: String,//用户id
    val upDescribe: String?,//专业描述
    val upId: String,//专业id
    val upName: String,//专业名称
    val upStatus: String,
    val upTypeId: String
) : Parcelable {
    /** The V1 screens read the profession as name, amount (its margin) and id. */
    val name: String get() = upName
    val amount: String? get() = margin
    val id: String get() = upId

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfession> = Creator()
    }

    class Creator : Parcelable.Creator<UserProfession> {
        override fun createFromParcel(source: Parcel): UserProfession {
            // Reads fields by position in write order. The five nullable fields are read without
            // !!, while a null in any other slot throws NullPointerException.
            return UserProfession(
                    source.readInt(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<UserProfession?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Quotes only the non-null string fields, so a null nullable field prints bare as null.
        return "UserProfession(count=$count, creatTime='$creatTime', image=$image, margin=$margin, " +
                "margin_time='$margin_time', remark='$remark', resv1=$resv1, resv2='$resv2', resv3='$resv3', " +
                "subsidiesFlg=$subsidiesFlg, uId='$uId', upDescribe=$upDescribe, upId='$upId', upName='$upName', " +
                "upStatus='$upStatus', upTypeId='$upTypeId')"
    }

    /**
     * Zero, as the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order of these writes fixes the parcel layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        writeString(creatTime)
        writeString(image)
        writeString(margin)
        writeString(margin_time)
        writeString(remark)
        writeString(resv1)
        writeString(resv2)
        writeString(resv3)
        writeString(subsidiesFlg)
        writeString(uId)
        writeString(upDescribe)
        writeString(upId)
        writeString(upName)
        writeString(upStatus)
        writeString(upTypeId)
    }
}
