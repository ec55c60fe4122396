package com.cydabex.app.ui.forgot_pwd;

import d9.d_2;

/**
 * Holds no state; the route is recomputed from the view-model name on each call.
 */
public final class ForgotPwdRoute {
    public static String getRoute() {
        return d_2.d(ForgotPwdViewModelName.provide());
    }
}
