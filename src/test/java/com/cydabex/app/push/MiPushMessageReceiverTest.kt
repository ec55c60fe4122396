/*
 * Hands one MiPushMessageReceiver a message through its three message callbacks and a command
 * result through its two command callbacks. It then checks that the log under Logger.TAG holds
 * exactly five lines in call order, each being message= followed by the string form of the object
 * handed in.
 */
package com.cydabex.app.push

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MiPushMessageReceiverTest {
    @Test
    fun eachCallbackLogsWhatItIsHanded() {
        // The test plays the push service: it hands the receiver a message and a command result through each callback.
        val context = RuntimeEnvironment.getApplication()
        val receiver = MiPushMessageReceiver()
        val message = MiPushMessage().apply { messageId = "m1"; title = "新订单"; content = "order 42" }
        val command = MiPushCommandMessage().apply { this.command = "register"; commandArguments = listOf("reg-1") }

        receiver.onNotificationMessageArrived(context, message)
        receiver.onNotificationMessageClicked(context, message)
        receiver.onReceivePassThroughMessage(context, message)
        receiver.onCommandResult(context, command)
        receiver.onReceiveRegisterResult(context, command)

        // Three message lines then two command lines, matching the call order above; comparing
        // whole lists also fails on any extra or reordered line.
        val expected = List(3) { "message=$message" } + List(2) { "message=$command" }
        assertEquals(expected, ShadowLog.getLogsForTag(Logger.TAG).map { it.msg })
    }
}
