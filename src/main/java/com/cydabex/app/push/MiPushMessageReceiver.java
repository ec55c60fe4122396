/*
 * Receives Xiaomi push SDK callbacks for clicked and arrived notifications, pass-through messages,
 * command results and registration results. It only logs each message through Logger, with no
 * further handling.
 */
package com.cydabex.app.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import logging.Logger;

public class MiPushMessageReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.log("message=" + message);

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger.log("message=" + message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger.log("message=" + message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger.log("message=" + message);
    }

    /**
     * The registration result is logged like the other callbacks; nothing here stores the result
     * or reacts to a failed registration.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger.log("message=" + message);
    }
}
