/*
 * Holds a result state with error fields; isSuccess matches state to SUCCESS case-insensitively.
 */
package com.cydabex.app.data.bean

import java.util.Locale

data class Withdraw(
    var state: String,
    var err_code: String,
    var err_code_des: String
) {
    fun isSuccess(): Boolean {
        return state.uppercase(Locale.ROOT) == "SUCCESS"
    }
}
