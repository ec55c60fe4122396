/*
 * Trims a Chinese address string down to its city or district part, and makes dashless random UUID
 * strings. Both functions are stateless members of a singleton.
 */
package com.cydabex.app.utils

import com.cydabex.app.utils.ext.isNullOrEmpty
import java.util.UUID

object AddressUtils {

    /**
     * 简化地址 到市或区
     */
    fun simplifyAddress(address: String?): String {
        if (isNullOrEmpty(address)) return ""
        try {
            return when {
                // A district or county marker wins over city and province. end is the index of the
                // first 区, or of the first 县 only when no 区 exists, and the slice keeps that
                // marker.
                address!!.contains("区") || address.contains("县") -> {
                    val end = if (address.contains("区")) {
                        address.indexOf("区")
                    } else {
                        address.indexOf("县")
                    }

                    if (address.contains("市")) {
                        if (address.contains("省")) {
                            // For "X省Y市Z区W路" the slice starts after 省 and stops at 区, giving
                            // "Y市Z区".
                            address.substring(address.indexOf("省") + 1, end + 1)
                        } else {
                            address.substring(0, end + 1)
                        }
                    } else {
                        address.substring(0, end + 1)
                    }
                }

                address.contains("市") -> {
                    if (address.contains("省")) {
                        address.substring(address.indexOf("省") + 1, address.indexOf("市") + 1)
                    } else {
                        address.substring(0, address.indexOf("市") + 1)
                    }
                }

                address.contains("省") -> {
                    // With only a province marker, everything after the first 省 is kept.
                    address.substring(address.indexOf("省") + 1, address.length)
                }
                else -> {
                    address
                }
            }
        } catch (e: Exception) {
            // A substring bounds error, such as a 省 that sits after the cut point, returns the
            // input unchanged.
            return address!!
        }
    }

    fun generateUuid(): String {
        val uuid = UUID.randomUUID().toString()
        // Removing the four hyphens leaves 32 hex characters.
        return uuid.replace("-", "")
    }
}
