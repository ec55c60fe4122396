/*
 * Posts a fixed "new message" notification that opens MainActivity when tapped.
 * showNewMessageNotification first registers the channel on Android O and later, then builds the
 * notification against that same channel id. The notification is posted under the constant id
 * 1000, so repeated calls replace the previous one instead of stacking. buildPendingIntent
 * supplies the tap action, with flags chosen by SDK level.
 */
package com.cydabex.app.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cydabex.app.App
import com.cydabex.app.R
import com.cydabex.app.ui.main.MainActivity

object NotificationHelper {

    private fun buildPendingIntent(context: Context): PendingIntent {
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT reuses
            // an existing intent with request code 0 and refreshes its extras.
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // 通知栏点击跳转
        val intent = Intent(context, MainActivity::class.java)
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    fun showNewMessageNotification() {
        // 通知渠道的id
        val notifyId = "CHAT_CHANNEL_ID"
        // 用户可以看到的通知渠道的名字.
        val notifyName = "CHAT_CHANNEL_NAME"
        // 用户可以看到的通知渠道的描述
        val notifyDescription = "description"

        // Channels exist only from API 26. Creating one again with the same id only updates its
        // name and description, so running this on every call keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(notifyId, notifyName, importance)
            mChannel.description = notifyDescription
            val notificationManager = App.application.getSystemService(NotificationManager::class.java)
            // 向通知管理器注册通知渠道
            notificationManager.createNotificationChannel(mChannel)
        }
        // The builder must use the channel id registered above, or the notification is not shown
        // on API 26 and later.
        val builder = NotificationCompat.Builder(App.application, notifyId)
            .setSmallIcon(2131165357)
            .setLargeIcon(BitmapFactory.decodeResource(App.application.resources, R.mipmap.ic_launcher))
            .setContentTitle("提示")
            .setContentText("有新的消息")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(buildPendingIntent(App.application))
            // 设置点击后消息消失
            .setAutoCancel(true)

        val notificationManagerCompat = NotificationManagerCompat.from(App.application)
        // 通知的唯一id
        val notifyId2 = 1000
        // 向通知管理器注册通知
        notificationManagerCompat.notify(notifyId2, builder.build())
    }
}
