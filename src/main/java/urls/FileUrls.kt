/*
 * Upload and callback URLs, each made by appending a fixed path to AppPrefs.baseUrl when first
 * read, so a later change to the base URL is not reflected here.
 */
package urls

import app.prefs.AppPrefs

var dynamicUrl = AppPrefs.baseUrl + "upload/dynamic/"
    private set
val dynamicVideoUrl = AppPrefs.baseUrl + "upload/dynamicVideo/"
val articleUrl = AppPrefs.baseUrl + "upload/article/"
val userFilesUrl = AppPrefs.baseUrl + "upload/userFiles/"
val companyPicUrl = AppPrefs.baseUrl + "upload/company/pic/"
val alipayNotifyUrl = AppPrefs.baseUrl + "alipay/NotifyUrl"
