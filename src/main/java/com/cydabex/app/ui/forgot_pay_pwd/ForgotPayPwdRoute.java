package com.cydabex.app.ui.forgot_pay_pwd;

import d9.d_2;

/**
 * Holds no state; the route string is recomputed on each call.
 */
public final class ForgotPayPwdRoute {
    public static String getRoute() {
        return d_2.d(ForgotPayPwdViewModelName.provide());
    }
}
