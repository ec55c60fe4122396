/*
 * Starts the app's screens and external apps from a given Activity, packing each screen's
 * arguments into one Bundle stored under the "bundle" extra. Most methods reuse the single Intent
 * held in the intent field and change its target with setClass before each start, so extras set by
 * one call stay on that Intent for later calls on the same instance. Screens that return a result
 * are started through a caller-supplied ActivityResultLauncher instead of startActivity. The app
 * store link, the generic fragment host and map routing build their own Intents instead.
 */
package com.cydabex.app.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.UserProfession
import com.cydabex.app.ui.about.AboutActivity
import com.cydabex.app.ui.balance.BalanceActivity
import com.cydabex.app.ui.chat.ChatActivity
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.common_single.FragmentSingleConfig
import com.cydabex.app.ui.company.CompanySearchActivity
import com.cydabex.app.ui.company_details.CompanyDetailsActivity
import com.cydabex.app.ui.details.DetailsActivity
import com.cydabex.app.ui.details.DetailsClickType
import com.cydabex.app.ui.dynamic.DynamicFragment
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.map_choose.MapChooseActivity
import com.cydabex.app.ui.map_search.MapSearchActivity
import com.cydabex.app.ui.margin.MarginActivity
import com.cydabex.app.ui.open_source.OpenSourceLicenseActivity
import com.cydabex.app.ui.promotion.PromotionActivity
import com.cydabex.app.ui.promotion.PromotionType
import com.cydabex.app.ui.prople_search.PeopleSearchActivity
import com.cydabex.app.ui.publish.PublishActivity
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.ui.recharge.RechargeActivity
import com.cydabex.app.ui.setting.SettingsActivity
import com.cydabex.app.ui.transaction.TransactionActivity
import com.cydabex.app.ui.user_details.UserDetailsActivity
import com.cydabex.app.ui.video.VideoActivity
import com.cydabex.app.ui.vip.VipActivity
import com.cydabex.app.ui.web.WebActivity
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.ui.withdraw.WithdrawActivity
import com.cydabex.app.utils.AccountGuard
import com.cydabex.app.utils.PackageUtils
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.ext.isEmptyString

/**
 * 跳转页面
 */
open class IntentNavigator {

    /**
     * Shared by the in-app navigation methods. "bundle" is only replaced when a method puts a new
     * one, so a call such as toVip that sets no bundle still carries whatever the previous call on
     * this navigator stored.
     */
    private val intent = Intent()

    //跳转到应用市场APP详情界面
    fun openMarket(activity: Activity) {
        // Any exception, for example when no installed app handles the market URI, is printed and
        // swallowed, so the caller sees no error.
        try {
            var packageName = activity.packageName
            // Without a package name there is nothing to link to, so the method returns without
            // starting anything.
            if (TextUtils.isEmpty(packageName)) {
                return
            }

            val uri = Uri.parse("market://details?id=${packageName}")
            // A fresh Intent is used rather than the shared field, so this call neither reads nor
            // leaves extras on it.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //交易详情
    fun toTransaction(activity: Activity, type: String, id: String) {
        val bundle = bundleOf("type" to type, "id" to id)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, TransactionActivity::class.java)
        activity.startActivity(intent)
    }

    //更多记录
    fun toUserDetails(activity: Activity, name: String, uid: String) {
        val bundle = bundleOf("name" to name, "uid" to uid)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, UserDetailsActivity::class.java)
        activity.startActivity(intent)
    }

    //视频页
    fun toVideo(activity: Activity, url: String, title: String) {
        val bundle = bundleOf("url" to url, "title" to title)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, VideoActivity::class.java)
        activity.startActivity(intent)
    }

    //会员中心
    fun toVip(activity: Activity) {
        intent.setClass(activity, VipActivity::class.java)
        activity.startActivity(intent)
    }

    //广填详情Url传参
    fun toWeb(activity: Activity, title: String, url: String, type: WebType) {
        // When AccountGuard.redirectIfNotLoggedIn returns true nothing further happens here;
        // toWebSimple opens the same screen with the same Bundle but without this check.
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        val bundle = bundleOf("title" to title, "url" to url, "type" to type)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, WebActivity::class.java)
        activity.startActivity(intent)
    }

    fun toWithdraw(activity: Activity) {
        intent.setClass(activity, WithdrawActivity::class.java)
        activity.startActivity(intent)
    }

    fun toAbout(activity: Activity) {
        intent.setClass(activity, AboutActivity::class.java)
        activity.startActivity(intent)
    }

    fun toBalance(activity: Activity) {
        intent.setClass(activity, BalanceActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * uid may be null, in which case bundleOf stores a null entry under "uid"; toChatWithoutUid
     * stores an empty string instead.
     */
    fun toChat(activity: Activity, uid: String?) {
        val bundle = bundleOf("uid" to uid)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, ChatActivity::class.java)
        activity.startActivity(intent)
    }

    //企业详情
    fun toCompanyDetails(activity: Activity, name: String, cid: String) {
        val bundle = bundleOf("name" to name, "cid" to cid)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, CompanyDetailsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The search screen is started through the caller's launcher, so its result reaches the
     * callback the caller registered with that launcher; activity only supplies the context for
     * resolving the target class.
     */
    fun toCompanySearch(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        intent.setClass(activity, CompanySearchActivity::class.java)
        launcher.launch(intent)
    }

    fun toChatWithoutUid(activity: Activity) {
        val bundle = bundleOf("uid" to "")
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, ChatActivity::class.java)
        activity.startActivity(intent)
    }

    fun toDetails(
        activity: Activity,
        uid: String,
        dynamicSeq: String,
        createTime: String,
        type: DynamicType,
        clickType: DetailsClickType,
        match: String
    ) {
        val bundle = bundleOf(
            "uid" to uid,
            "dynamicSeq" to dynamicSeq,
            "createTime" to createTime,
            "type" to type,
            "clickType" to clickType,
            "match" to match
        )
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, DetailsActivity::class.java)
        activity.startActivity(intent)
    }

    //动态
    fun toDynamic(activity: Activity, uid: String, type: DynamicType) {
        // CommonSingleActivity hosts DynamicFragment with uid and type as its arguments, and
        // createIntent builds a new Intent, so the shared intent field is untouched. The toolbar
        // stays visible only for the HE, MY, START_BUSINESS and PROPAGANDA types; every other type
        // hides it, and the title is left empty.
        val config = FragmentSingleConfig.Builder()
            .setHideToolbar(type != DynamicType.HE && type != DynamicType.MY && type != DynamicType.START_BUSINESS && type != DynamicType.PROPAGANDA)
            .setTitle("")
            .setParams(bundleOf("uid" to uid, "type" to type))
            .setFragmentClass(DynamicFragment::class.java)
            .build()
        activity.startActivity(CommonSingleActivity.createIntent(activity, config))
    }

    //建议与反馈
    fun toFeedBack(activity: Activity, type: FeedBackType, data: String?=null) {
        val bundle = bundleOf("type" to type)
        // The "data" key is added only when isEmptyString(data) is false; otherwise the target
        // sees "type" alone in this new Bundle.
        if (!isEmptyString(data)){
            bundle.putString("data", data)
        }
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, FeedBackActivity::class.java)
        activity.startActivity(intent)
    }

    //忘记支付密码
    fun toForgotPayPwd(activity: Activity) {
        intent.setClass(activity, ForgotPayPwdActivity::class.java)
        activity.startActivity(intent)
    }

    fun toLogin(activity: Activity) {
        intent.setClass(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }

    //路线规划 百度地图
    fun toMapByPosition(activity: Activity, taskPosition: String) {
        // taskPosition is split on "|" with the first part taken as longitude and the second as
        // latitude: "116.40|39.91" gives navigateToMap lat "39.91" and lng "116.40". Parts after
        // the second are ignored, and a string with no "|" yields a one-element list, so list[1]
        // throws IndexOutOfBoundsException.
        val list = taskPosition.split("|")
        navigateToMap(activity, list[1], list[0])   // task_position is "lon|lat"
    }

    fun toMapChoose(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        intent.setClass(activity, MapChooseActivity::class.java)
        launcher.launch(intent)
    }

    fun toMapSearch(activity: Activity) {
        intent.setClass(activity, MapSearchActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * bundleOf only accepts values of types a Bundle can hold, such as Parcelable or Serializable;
     * any other type makes it throw IllegalArgumentException.
     */
    fun toMargin(activity: Activity, userProfession: UserProfession) {
        val bundle = bundleOf("userProfession" to userProfession)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, MarginActivity::class.java)
        activity.startActivity(intent)
    }

    //开源地址
    fun toOpenSourceLicense(activity: Activity) {
        intent.setClass(activity, OpenSourceLicenseActivity::class.java)
        activity.startActivity(intent)
    }

    //选择人员
    fun toPeopleSearch(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        intent.setClass(activity, PeopleSearchActivity::class.java)
        launcher.launch(intent)
    }

    //广填详情Url传参
    fun toWebSimple(activity: Activity, title: String, url: String, type: WebType) {
        val bundle = bundleOf("title" to title, "url" to url, "type" to type)
        intent.putExtra("bundle", bundle)
        intent.setClass(activity, WebActivity::class.java)
        activity.startActivity(intent)
    }

    fun toPromotion(activity: Activity,type: PromotionType) {
        val bundle = bundleOf("type" to type)
        intent.putExtra("bundle",bundle)
        intent.setClass(activity,PromotionActivity::class.java)
        activity.startActivity(intent)
    }
    fun toPublish(activity: Activity,type: PublishType) {
        val bundle = bundleOf("type" to type)
        intent.putExtra("bundle",bundle)
        intent.setClass(activity,PublishActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Same Bundle and target as toPublish, but started through the launcher so the caller receives
     * PublishActivity's result.
     */
    fun toPublishForResult(
        activity: Activity,
        type: PublishType,
        launcher: ActivityResultLauncher<Intent>
    ) {
        val bundle = bundleOf("type" to type)
        intent.putExtra("bundle",bundle)
        intent.setClass(activity,PublishActivity::class.java)
        launcher.launch(intent)
    }

    fun toPublishEdit(
        activity: Activity,
        type: PublishType,
        bean: Dynamic.ClistBean?,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // bean may be null; putSerializable then stores a null entry under "dynamic", which reads
        // back as null.
        val bundle = bundleOf("type" to type)
        bundle.putSerializable("dynamic",bean)
        intent.putExtra("bundle",bundle)
        intent.setClass(activity,PublishActivity::class.java)
        launcher.launch(intent)
    }

    fun toRecharge(activity: Activity) {
        intent.setClass(activity,RechargeActivity::class.java)
        activity.startActivity(intent)
    }

    fun toSettings(activity: Activity) {
        intent.setClass(activity,SettingsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Tries Baidu Maps, then Amap, then Tencent Maps, using the first one PackageUtils reports as
     * installed, and shows a short toast when none is. lat and lng become the destination of a
     * driving route in that app's URI scheme.
     */
    fun navigateToMap(activity: Activity,lat:String,lng:String){
        if (PackageUtils.isAppInstalled("com.baidu.BaiduMap")) {
            val uri =
                "baidumap://map/direction?destination=$lat,$lng&mode=driving&src=${activity.packageName}"
            // Each branch builds its own VIEW Intent with FLAG_ACTIVITY_NEW_TASK, leaving the
            // shared intent field unchanged.
            val intent = Intent("android.intent.action.VIEW")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(uri)
            activity.startActivity(intent)
        } else if (PackageUtils.isAppInstalled("com.autonavi.minimap")) {//是否安装了高德地图
            val intent = Intent("android.intent.action.VIEW")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data =
                Uri.parse("amapuri://route/plan/?dlat=$lat&dlon=$lng&dev=0&t=0")
            activity.startActivity(intent)
        } else if (PackageUtils.isAppInstalled("com.tencent.map")) {//是否安装了腾讯地图
            val uri =
               "qqmap://map/routeplan?type=drive&tocoord=$lat,$lng&referer=${activity.packageName}"
            val intent = Intent("android.intent.action.VIEW", Uri.parse(uri))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            ToastUtils2.showShortToast("请先安装地图APP")
        }
    }
}
