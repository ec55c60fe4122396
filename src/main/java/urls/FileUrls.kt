package urls

import app.prefs.AppPrefs

/**
 * Read from AppPrefs.baseUrl on every use, so a changed base URL reaches the next image or link.
 */
val dynamicUrl get() = AppPrefs.baseUrl + "upload/dynamic/"
val dynamicVideoUrl get() = AppPrefs.baseUrl + "upload/dynamicVideo/"
val articleUrl get() = AppPrefs.baseUrl + "upload/article/"
val userFilesUrl get() = AppPrefs.baseUrl + "upload/userFiles/"
val companyPicUrl get() = AppPrefs.baseUrl + "upload/company/pic/"
val alipayNotifyUrl get() = AppPrefs.baseUrl + "alipay/NotifyUrl"
