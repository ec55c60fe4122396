/*
 * Carries what CommonSingleActivity needs to host one fragment: toolbar visibility, title,
 * argument Bundle and fragment class. It travels as a Parcelable intent extra, so writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. Builder supplies defaults, so
 * callers set only the fields that differ.
 */
package com.cydabex.app.ui.common_single

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.cydabex.app.base.BaseFragment

// 保存toolbar显示配置、title、args、fragment类型
class FragmentSingleConfig(val hideToolbar: Boolean, val title: String, val params: Bundle, val fragmentClass: Class<out BaseFragment>)
    : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Parcel has no plain boolean write here, so the flag is stored as 1 or 0; any
            // non-zero value reads back as true.
            writeInt(if (hideToolbar) 1 else 0)
            writeString(title)
            writeBundle(params)
            // java.lang.Class implements Serializable, which lets the fragment type travel inside
            // the parcel.
            writeSerializable(fragmentClass)
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentSingleConfig) return false
        return this.hideToolbar == other.hideToolbar
                && this.title == other.title
                && this.params == other.params
                && this.fragmentClass == other.fragmentClass
    }

    override fun hashCode(): Int {
        // Starts at 1 or 0 and folds in each field as 31 times the running value plus that field's
        // hash. For example, true with a title hash of 5 gives 31 + 5 = 36 before params is added.
        var result = if (hideToolbar) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + fragmentClass.hashCode()
        return result
    }

    override fun toString(): String {
        return "FragmentSingleConfig(isHideToolbar=$hideToolbar, title=$title, params=$params, clazz=$fragmentClass)"
    }

    /**
     * Android locates the unparcelling factory through the static CREATOR field that this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<FragmentSingleConfig> {
        override fun createFromParcel(parcel: Parcel): FragmentSingleConfig {
            return FragmentSingleConfig(parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readBundle(FragmentSingleConfig::class.java.classLoader)!!,
                parcel.readSerializable() as Class<out BaseFragment>
                )
        }

        override fun newArray(size: Int): Array<FragmentSingleConfig?> { return arrayOfNulls(size) }
    }

    class Builder {
        private var hideToolbar = false
        private var title = ""
        private var params = Bundle()
        /**
         * If this is left unset, the built config opens the error page.
         */
        private var fragmentClass: Class<out BaseFragment> = ErrorFragment::class.java

        fun setFragmentClass(fragmentClass: Class<out BaseFragment>): Builder {
            this.fragmentClass = fragmentClass
            return this
        }

        fun setHideToolbar(value: Boolean): Builder {
            this.hideToolbar = value
            return this
        }
        fun setParams(params: Bundle): Builder {
            this.params = params
            return this
        }
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
        fun build(): FragmentSingleConfig {
            return FragmentSingleConfig(hideToolbar, title, params, fragmentClass)
        }
    }

}
