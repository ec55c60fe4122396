/*
 * Fetches user data through UserRepository and publishes each call's state through its own
 * StateLiveData. getUserInfo() loads the current user by UserPrefs.uid. On a successful, non-empty
 * result, it writes avatar, login flag, uid, name and VIP fields into UserPrefs before publishing
 * success. getUserInfo(uid) and search load any uid into uidUserInfoLiveData and leave prefs
 * untouched. sendSms publishes a Common result, and insertLoginLog only logs.
 */
package com.cydabex.app.view_model

import app.prefs.UserPrefs
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.StateLiveData
import com.cydabex.app.utils.ext.isNullOrEmpty

/**
 * 用户信息管理
 */
class UserViewModel(
    private val repository: UserRepository
) : BaseViewModel() {

    val userInfoLiveData = StateLiveData<UserInfoX>()
    val uidUserInfoLiveData = StateLiveData<UserInfoX>()

    val commonLiveData = StateLiveData<Common>()

    /** Admin search (AdminActivity): the user of the searched account, without touching UserPrefs. */
    val userInfo get() = uidUserInfoLiveData

    /**
     * The account string is used directly as the uid, so results arrive in uidUserInfoLiveData.
     */
    fun search(account: String) = getUserInfo(account)


    fun getUserInfo() {
        request({
            userInfoLiveData.setLoading()
            repository.getUserInfo(UserPrefs.uid)
        }, {
            // A response that is not successful and a failed request both end in setError.
            if (it.isSuccess()) {
                val userInfo = it.userInfo
                // An empty userInfo is reported through setError, so the LiveData does not stay
                // in its loading state.
                if (userInfo.isNullOrEmpty()) { userInfoLiveData.setError(); return@request }
                UserPrefs.setAvatarUrl(userInfo.uImage)
                UserPrefs.setLogin(true)
                // This overwrites the stored uid with the server's uId, and later calls to this
                // method read that value.
                UserPrefs.setUid(userInfo.uId)
                UserPrefs.setName(userInfo.uName)
                UserPrefs.setVip(userInfo.vip, userInfo.vipLevel)
                userInfoLiveData.setSuccess(userInfo)
            } else {
                userInfoLiveData.setError()
            }
        }, {
            userInfoLiveData.setError()
        })
    }


    fun getUserInfo(uid: String) {
        request({
            uidUserInfoLiveData.setLoading()
            repository.getUserInfo(uid)
        }, {
            if (it.isSuccess()) {
                val userInfo = it.userInfo
                if (userInfo.isNullOrEmpty()) { uidUserInfoLiveData.setError(); return@request }
                uidUserInfoLiveData.setSuccess(userInfo)
            } else {
                uidUserInfoLiveData.setError()
            }
        }, {
            uidUserInfoLiveData.setError()
        })
    }


    /**
     * No LiveData is updated and no error lambda is given, so observers never see this call's
     * outcome.
     */
    fun insertLoginLog() {
        request({
            repository.insertLoginLog()
        }, {
            AppLog.logDebug("insertLoginLog成功")
        })
    }

    fun sendSms(content: String) {
        request({
            commonLiveData.setLoading()
            repository.sendSms(content)
        }, {
            // Here isSuccess is a property of Common, not the isSuccess() call used on user info
            // responses.
            if (it.isSuccess) {
                commonLiveData.setSuccess(it)
            } else {
                commonLiveData.setError()
            }
        }, {
            commonLiveData.setError()
        })
    }

}
