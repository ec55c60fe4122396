package com.cydabex.app.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs a value with a key: HMAC-SHA256 as lowercase hex (the publish requests' "argKey"). */
object EncryptUtils {
    fun encrypt(value: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(value.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
