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
        }
        toast.show();
    }

    public static void showLongToast(CharSequence text) {
        if (toast == null) {
            // The duration is fixed when the toast is created; later calls keep the first call's
            // duration.
            toast = Toast.makeText(App.application, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
