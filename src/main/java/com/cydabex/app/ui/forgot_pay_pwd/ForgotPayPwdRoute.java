/*
 * Returns ForgotPayPwdViewModelName.provide() as the route string, throwing NullPointerException
 * if it is null.
 */
package com.cydabex.app.ui.forgot_pay_pwd;

import dagger.internal.Preconditions;

public final class ForgotPayPwdRoute {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(ForgotPayPwdViewModelName.provide());
    }
}
