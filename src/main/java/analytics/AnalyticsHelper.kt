/*
 * Sends each user action to several analytics and attribution SDKs at once: Firebase, Umeng
 * (MobclickAgent), ChannelStats, SdkFacade, and AccountApi when config prefs allow it. preInitSdk
 * sets up Umeng only, and initSdk then initializes and starts every SDK used by the track methods.
 * Each track method reports to ChannelStats or AccountApi first, then logs a matching Firebase
 * event and Umeng event tagged with the user's uid. The page hooks forward Activity pause and
 * resume to Umeng, and pauses also to ChannelStats. No state is kept here; values are read from
 * UserPrefs and ConfigPrefs on each call.
 */
package analytics

import account.AccountApi
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import app.prefs.ConfigPrefs
import app.prefs.UserPrefs
import channel.ChannelFactory
import channel.ChannelStats
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.cydabex.app.App
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.ext.isEmptyString
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import device.DeviceStore
import org.json.JSONException
import org.json.JSONObject
import tracking.SdkConfig
import tracking.SdkFacade

object AnalyticsHelper {

    /**
     * Initializes the device store, Firebase, Umeng, share platforms, ChannelStats and SdkFacade
     * in that order, all with the application context except SdkFacade, which gets the activity.
     */
    fun initSdk(activity: Activity) {
        DeviceStore.init(App.application)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(App.application)
        // Tags every Firebase user with the same fixed channel that ChannelStats is built with
        // below.
        firebaseAnalytics.setUserProperty("channel", "oppo")

        // Full Umeng init, using the same channel string as preInitSdk and SdkConfig.
        UMConfigure.init(App.application, "", "zhengshiduoOppo", UMConfigure.DEVICE_TYPE_PHONE, "")
        // In AUTO mode Umeng records activity pages by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin("", "")
        //FileProvider配置需要为：包名 + ".provider"
        PlatformConfig.setWXFileProvider(AppUtils.getAppPackageName() + ".provider")
        // The Bytedance authority uses the ".fileprovider" suffix, unlike the ".provider" suffix
        // set for WeChat above.
        PlatformConfig.setBytedance("", "", "", AppUtils.getAppPackageName() + ".fileprovider")
        MobclickAgent.setScenarioType(App.application, MobclickAgent.EScenarioType.E_UM_NORMAL)


        val build = ChannelFactory.ChannelBuilder.create(App.application)
            .appId("YOUR_APP_ID")
            .secret("YOUR_SECRET")
            .channel("oppo")
            .debuggable(true)
            .build()
        // ChannelStats is given its config before start is called.
        ChannelStats.init(build)
        ChannelStats.start()

        val config = SdkConfig(
            "", "zhengshiduoOppo"
        )
        config.logLevel = 0
        // SDK errors are routed to logError, which only writes a debug line.
        config.setErrorCallback { s, e -> logError(s, e) }
        config.setDebugEnabled(true)
        config.setAutoInit(true)
        config.setTrackEnabled(true)
        SdkFacade.init(
            activity,
            config
        )

        // start follows init, so SdkFacade is already configured when it starts.
        SdkFacade.start(activity)
    }

    /**
     * Pre-initializes Umeng with the same channel as initSdk and turns on its logging; no other
     * SDK is touched.
     */
    fun preInitSdk(){
        UMConfigure.preInit(
            App.application,
            "",
            "zhengshiduoOppo"
        );
        //设置是否打印日志
        UMConfigure.setLogEnabled(
            true
        );
    }

    private fun logError(s: String?, throwable: Throwable?) {
        // Either argument may be null and then shows as "null" in the line.
        AppLog.logDebug("TiktokUtils s:$s throwable:$throwable")
    }

    fun trackRegister() {
        ChannelStats.register()
        // 跟踪注册请求
        var registerReport = ConfigPrefs.registerReport
        // registerReport gates AccountApi: only "01" reports a phone registration; empty, "00" or
        // any other value skips it.
        if (!TextUtils.isEmpty(registerReport)
            && registerReport != "00"
        ) {
            if (registerReport == "01") {
                AccountApi.register("phone", true)
            }
        }

        val params = Bundle()
        // The Firebase event carries no parameters.
        FirebaseAnalytics.getInstance(App.application)
            .logEvent("register", params)

        MobclickAgent.onEvent(
            App.application,
            "register",
            mutableMapOf<String, String>().apply {
                // Sends an empty uid when isEmptyString reports the stored one as empty.
                put("uid", if (UserPrefs.uid.isEmptyString()) "" else UserPrefs.uid)
            }
        )
    }

    fun trackVip(payType: String) {
        // ChannelStats always gets the fixed amount 66.0, whatever the pay type.
        ChannelStats.vip(66.0)
        //开通会员
        var subMemberReport = ConfigPrefs.tiktokVipReport
        // tiktokVipReport picks which purchases reach AccountApi: "01" all, "02" only alipay, "03"
        // only wechat, anything else none. For example, "02" with payType "wechat" skips
        // AccountApi but still logs to Firebase and Umeng.
        if (!TextUtils.isEmpty(subMemberReport)
            && subMemberReport != "00"
        ) {
            if (subMemberReport == "01") {
                AccountApi.pay("", "", "", 1, payType, "", true, 66)
                //公共
            } else if (subMemberReport == "02") {
                // 支付宝
                if (payType == "alipay") {
                    AccountApi.pay("", "", "", 1, payType, "", true, 66)
                }
            } else if (subMemberReport == "03") {
                // 微信
                if (payType == "wechat") {
                    AccountApi.pay("", "", "", 1, payType, "", true, 66)
                }
            }
        }

        val params = Bundle()
        params.putString("pay_type", payType)
        FirebaseAnalytics.getInstance(App.application)
            .logEvent("vip", params)

        MobclickAgent.onEvent(
            App.application,
            "vip",
            mutableMapOf<String, String>().apply {
                put("uid", if (UserPrefs.uid.isEmptyString()) "" else UserPrefs.uid)
                put("pay_type", payType)
            }
        )
    }

    fun trackLogin() {
        // Login always reaches AccountApi, with no config pref check, unlike register and vip.
        AccountApi.login("phone", true)

        val params = Bundle()
        FirebaseAnalytics.getInstance(App.application)
            .logEvent("login", params)

        MobclickAgent.onEvent(
            App.application,
            "login",
            mutableMapOf<String, String>().apply {
                put("uid", if (UserPrefs.uid.isEmptyString()) "" else UserPrefs.uid)
            }
        )
    }

    fun trackPublish() {
        ChannelStats.publish()
        val jsonObject = JSONObject()
        // A JSONException is only printed, so fields put before the failing one stay and
        // SdkFacade.track still runs.
        try {
            // Here uid is put as stored, without the empty fallback used for Umeng.
            jsonObject.put("uid", UserPrefs.uid)
            jsonObject.put("longitude", UserPrefs.longitude)
            jsonObject.put("latitude", UserPrefs.latitude)
            jsonObject.put("address", UserPrefs.address)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        SdkFacade.track("publish", jsonObject)


        val params = Bundle()
        FirebaseAnalytics.getInstance(App.application)
            .logEvent("publish", params)

        MobclickAgent.onEvent(
            App.application,
            "publish",
            mutableMapOf<String, String>().apply {
                put("uid", if (UserPrefs.uid.isEmptyString()) "" else UserPrefs.uid)
            }
        )

    }

    /**
     * Pausing notifies Umeng and ChannelStats, while onResumePage notifies only Umeng.
     */
    fun onPausePage(activity: Activity) {
        MobclickAgent.onPause(activity)
        ChannelStats.pausePage(activity)
    }

    fun onResumePage(activity: Activity) {
        MobclickAgent.onResume(activity)
    }

    fun onPausePageAndLeave(activity : Activity){
        MobclickAgent.onPause(activity)
        // Uses ChannelStats.pausePageAndLeave in place of the pausePage call made by onPausePage.
        ChannelStats.pausePageAndLeave(activity)
    }

}
