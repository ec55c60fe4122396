/*
 * Pairs a result code with user data and tells whether the code means success.
 */
package com.cydabex.app.data.bean

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class UserInfo2(
    val code: String,
    val userInfo: UserInfoX
){
    fun isSuccess(): Boolean {
        // Uppercasing with Locale.ROOT ignores case the same way on every device locale, so
        // "success" also passes.
        return code.uppercase(Locale.ROOT) == "SUCCESS"
    }
}
