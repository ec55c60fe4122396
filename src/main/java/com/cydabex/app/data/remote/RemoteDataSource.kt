/*
 * Declares the Retrofit contract for the main backend. Each suspend method maps to one HTTP
 * endpoint, and Retrofit generates the implementation and turns the response body into the
 * declared bean type. Callers get it from RetrofitClient.remoteDataSource, whose getter builds a
 * fresh proxy against the current AppPrefs.baseUrl on every access, so the relative paths here
 * resolve against whatever base URL is stored at call time. Most methods take one form map and
 * send it URL-encoded, while the multipart ones send string parts and file parts together. A
 * non-2xx reply makes the suspend call throw HttpException, and a network failure throws
 * IOException.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.AliPay
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Company
import com.cydabex.app.data.bean.CompanyInfo
import com.cydabex.app.data.bean.CreateDynamic
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.FreezeLogin
import com.cydabex.app.data.bean.GetAuthCode
import com.cydabex.app.data.bean.Login
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.data.bean.News
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.data.bean.RegionalRank
import com.cydabex.app.data.bean.UserInfo
import com.cydabex.app.data.bean.VisitorList
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.data.bean.Withdraw
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.mimc.bean.HistoryMsg
import com.cydabex.app.mimc.bean.UpdateExtra
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface RemoteDataSource {

    /**注册*/
    @POST("user/register")
    @FormUrlEncoded
    suspend fun register(@FieldMap params: Map<String, String?>): Common

    /**登录*/
    @POST("user/login")
    @FormUrlEncoded
    suspend fun login(@FieldMap params: Map<String, String?>): Login

    /**获取验证码*/
    @POST("user/sendAuthCode")
    @FormUrlEncoded
    suspend fun sendAuthCode(@FieldMap params: Map<String, String?>): GetAuthCode

    /**验证验证码*/
    @POST("user/getAuthCode")
    @FormUrlEncoded
    suspend fun getAuthCode(@FieldMap params: Map<String, String?>): GetAuthCode

    /**修改密码*/
    @POST("user/updatePassword")
    @FormUrlEncoded
    suspend fun updatePassword(@FieldMap params: Map<String, String?>): Common

    /**插入认证信息*/
    @POST("user/insertFreezeLoginInfo")
    @FormUrlEncoded
    suspend fun insertFreezeLoginInfo(@FieldMap params: Map<String, String?>): Common

    /**获取认证信息*/
    @POST("freezeLogin/selectFreezeLogin")
    @FormUrlEncoded
    suspend fun selectFreezeLogin(@FieldMap params: Map<String, String?>): FreezeLogin

    /**城市排行*/
    @POST("user/selectRegionalRank")
    suspend fun selectRegionalRank(): RegionalRank

    /**总排行*/
    @POST("select/selectOverall")
    @FormUrlEncoded
    suspend fun selectOverall(@FieldMap params: Map<String, String?>): PeopleList

    /**修改用户信息*/
    @POST("/user/userInfoUpdate")
    @FormUrlEncoded
    suspend fun updateUserInfo(@FieldMap params: Map<String, String?>): Common

    /**添加用户信息*/
    @POST("/user/userInfoUpdate")
    @Multipart
    suspend fun updateUserInfoWithFiles(
        @PartMap params: Map<String, @JvmSuppressWildcards String>,
        @Part parts: List<MultipartBody.Part>
    ): Common

    /**获取用户信息*/
    @POST("user/userInfoQuery")
    @FormUrlEncoded
    suspend fun queryUserInfo(@FieldMap params: Map<String, String?>): UserInfo

    /**查询访客*/
    @POST("visitor/selectVisitor")
    @FormUrlEncoded
    suspend fun selectVisitors(@FieldMap params: Map<String, String?>): VisitorList

    /**获取全部配置*/
    @GET("pushProject/getAllConfigInfo")
    suspend fun getAllConfig(): AllConfig

    /**修改配置 (key, value): ConfigActivity*/
    @POST("pushProject/updateConfigInfo")
    @FormUrlEncoded
    suspend fun updateConfigInfo(@FieldMap params: Map<String, String?>): Common

    /**创建动态*/
    @POST("dynamic/createDynamic")
    @Multipart
    suspend fun createDynamic(
        @PartMap params: Map<String, @JvmSuppressWildcards String>,
        @Part parts: List<MultipartBody.Part>
    ): CreateDynamic

    /**修改动态*/
    @POST("dynamic/updateDynamicInfo")
    @Multipart
    suspend fun updateDynamicInfo(
        @PartMap params: Map<String, @JvmSuppressWildcards String>,
        @Part parts: List<MultipartBody.Part>
    ): CreateDynamic

    /**按序号查询单个动态*/
    @POST("dynamic/queryDynamicBySeq")
    @FormUrlEncoded
    suspend fun queryDynamicBySeq(@FieldMap params: Map<String, String?>): Dynamic

    /**删除动态*/
    @POST("/dynamic/deleteDynamicPush")
    @FormUrlEncoded
    suspend fun deleteDynamicPush(@FieldMap params: Map<String, String?>): Common

    /**查找公司信息*/
    @POST("company/doSelect")
    @FormUrlEncoded
    suspend fun getCompanyInfo(@FieldMap params: Map<String, String?>): CompanyInfo

    /**查询公司列表*/
    @POST("company/doListSelect")
    @FormUrlEncoded
    suspend fun doListSelect(@FieldMap params: Map<String, String?>): Company

    /**访问动态*/
    @POST("dynamic/views")
    @FormUrlEncoded
    suspend fun addDynamicView(@FieldMap params: Map<String, String?>): Common

    /**点赞*/
    @POST("dynamic/insertDynamicComment")
    @FormUrlEncoded
    suspend fun insertDynamicComment(@FieldMap params: Map<String, String?>): Common

    /**删除点赞*/
    @POST("dynamic/deleteDynamicComment")
    @FormUrlEncoded
    suspend fun deleteDynamicComment(@FieldMap params: Map<String, String?>): Common

    /**统计点赞*/
    @POST("dynamic/selectDynamicComment")
    @FormUrlEncoded
    suspend fun selectDynamicComments(@FieldMap params: Map<String, String?>): DynamicComment

    /**吐槽*/
    @POST("dynamic/criticismTimes")
    @FormUrlEncoded
    suspend fun countCriticisms(@FieldMap params: Map<String, String?>): Common

    /**查询用户动态*/
    @POST("dynamic/queryDynamicByType")
    @FormUrlEncoded
    suspend fun queryDynamicsByType(@FieldMap params: Map<String, String?>): Dynamic

    /**查询新闻*/
    @POST("dynamic/queryDynamicByType")
    @FormUrlEncoded
    suspend fun queryNewsByType(@FieldMap params: Map<String, String?>): News

    /**查询余额*/
    @POST("merAccount/query")
    @FormUrlEncoded
    suspend fun queryMerAccount(@FieldMap params: Map<String, String?>): MerAccount

    /**设置余额 (merId, balance in yuan): UserManagerActivity*/
    @POST("merAccount/setBalance")
    @FormUrlEncoded
    suspend fun setBalance(@FieldMap params: Map<String, String?>): Common

    /**提现*/
    @POST("wxpay/Withdrawals")
    @FormUrlEncoded
    suspend fun withdraw(@FieldMap params: Map<String, String?>): Withdraw

    /**收取工资*/
    @POST("user/marginExtract")
    @FormUrlEncoded
    suspend fun extractMargin(@FieldMap params: Map<String, String?>): Common

    /**修改动态推荐*/
    @POST("dynamic/updateDynamicInfoRecomd")
    @FormUrlEncoded
    suspend fun updateDynamicRecommend(@FieldMap params: Map<String, String?>): Common

    /**新增禁用动态实体*/
    @POST("prohibit/insertProhibit")
    @FormUrlEncoded
    suspend fun insertProhibit(@FieldMap params: Map<String, String?>): Common

    /**查询禁用动态实体*/
    @POST("prohibit/selectProhibit")
    @FormUrlEncoded
    suspend fun selectProhibit(@FieldMap params: Map<String, String?>): Common

    /**添加登陆信息*/
    @POST("user/insertLoginLog")
    @FormUrlEncoded
    suspend fun insertLoginLog(@FieldMap params: Map<String, String?>): Common

    @POST
    suspend fun getHistoryMsg(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: String
    ): HistoryMsg

    //获取微聊用户列表
    @GET
    suspend fun getChatContacts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ChatContact

    @POST
    suspend fun getUpdateExtra(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: String
    ): UpdateExtra


    /**微信支付*/
    @POST("wxpay/pay")
    @FormUrlEncoded
    suspend fun payWithWeChat(@FieldMap params: Map<String, String?>): WeChatPay

    /**支付宝支付*/
    @POST("alipay/pay")
    @FormUrlEncoded
    suspend fun payWithAlipay(@FieldMap params: Map<String, String?>): AliPay
}
