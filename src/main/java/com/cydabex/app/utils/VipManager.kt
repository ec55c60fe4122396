package com.cydabex.app.utils

import com.cydabex.app.data.bean.Mine
import com.cydabex.app.net.NetworkManager

object VipManager {

    suspend fun isVip(): Boolean {
        val result = NetworkManager.getMine()
        // A failed lookup returns false, so callers cannot tell a network error from a non-member.
        if (!result.isSuccess) {
            ToastUtils2.showShortToast("获取个人信息失败, ${result.msg}")
            return false
        }
        // Throws unless a successful result carries a Mine.
        val mine = result.data!! as Mine

        val userInfo = mine.userInfo
        val merAccount = mine.merAccount

        // VIP means an active membership, or a positive dynamic order amount on the merchant account
        return (userInfo.vipDay > 0 && userInfo.vipLevel > 0) || merAccount.dynamicOrderAmount > 0
    }
}
