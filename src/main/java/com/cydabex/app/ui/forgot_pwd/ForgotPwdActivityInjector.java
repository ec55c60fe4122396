/*
 * Contract the component implements to inject dependencies into ForgotPwdActivity.
 */
package com.cydabex.app.ui.forgot_pwd;

public interface ForgotPwdActivityInjector {
    void inject(ForgotPwdActivity activity);
}
