/*
 * Returns ForgotPwdViewModelName.provide() as the route, throwing NullPointerException if it is
 * null.
 */
package com.cydabex.app.ui.forgot_pwd;

import dagger.internal.Preconditions;

public final class ForgotPwdRoute {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(ForgotPwdViewModelName.provide());
    }
}
