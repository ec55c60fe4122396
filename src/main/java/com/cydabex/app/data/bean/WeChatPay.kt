package com.cydabex.app.data.bean

data class WeChatPay (
    var str: String,
    var `package`: String,//微信支付Package
    var appid: String,//微信支付Appid
    var sign: String,//微信支付签名
    var partnerid: String,//微信支付商家
    var prepayid: String,//微信支付预支付id
    var noncestr: String,//微信支付随机字符串
    var timestamp: String//微信支付时间戳
)
