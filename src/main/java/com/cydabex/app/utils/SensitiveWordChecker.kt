/*
 * Tests text against a word list read from the sensitive_word asset, and shows a dialog on the
 * first hit.
 */
package com.cydabex.app.utils

import android.app.Activity
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.isNullOrEmpty

object SensitiveWordChecker {

    /**
     * 检查是否包含铭感词
     */
    fun containsSensitiveWord(activity: Activity, txt: String?): Boolean {
        // The list is read from assets again on every call, before the empty-input check.
        val sensitiveWords = com.blankj.utilcode.util.ResourceUtils.readAssets2List("sensitive_word")
        if (isNullOrEmpty(txt)) return false
        for (sensitiveWord in sensitiveWords) {
            // Matching is a case-sensitive substring test on the trimmed text. Only the first
            // matching word triggers the dialog.
            if (txt!!.trim().contains(sensitiveWord)) {
                // 显示提示框
                DialogUtils.showSimpleDialog(activity)
                return true
            }
        }
        return false
    }
}
