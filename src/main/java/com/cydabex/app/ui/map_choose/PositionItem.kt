/*
 * Holds one selectable location, whose coordinates are stored as strings, and makes it Parcelable
 * so it can travel in an Intent extra. The selection flag is the only mutable field, and it is
 * written to the parcel along with the others.
 */
package com.cydabex.app.ui.map_choose

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals and hashCode also compare isSelect, so toggling selection
 * changes equality.
 */
data class PositionItem(
    private val id: String,
    private val latitude: String,
    private val longitude: String,
    private val city: String,
    private val address: String,
    private var isSelect: Boolean = false
) : Parcelable {
    fun getAddress(): String {
        return address
    }

    fun getCity(): String {
        return city
    }

    fun getLatitude(): String {
        return latitude
    }

    fun getLongitude(): String {
        return longitude
    }

    @Suppress("BooleanMethodIsAlwaysInverted", "unused")
    fun isSelected(): Boolean {
        return isSelect
    }

    fun setSelected(select: Boolean) {
        isSelect = select
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. A null string read here
     * throws a NullPointerException because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(city)
        parcel.writeString(address)
        // The boolean travels as a single byte, 1 or 0, and the parcel constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionItem> {
        override fun createFromParcel(parcel: Parcel): PositionItem {
            return PositionItem(parcel)
        }

        override fun newArray(size: Int): Array<PositionItem?> {
            return arrayOfNulls(size)
        }
    }
}
