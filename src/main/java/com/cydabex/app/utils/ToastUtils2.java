package com.cydabex.app.utils;

import android.widget.Toast;

import com.cydabex.app.App;

public class ToastUtils2 {

    /**
     * One shared Toast, so a new message replaces the text of the current one.
     */
    private static Toast toast;

    public static void showShortToast(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(App.application, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showLongToast(CharSequence text) {
        if (toast == null) {
            // The duration is set when the toast is created; later calls set it again on the
            // shared toast.
            toast = Toast.makeText(App.application, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
