/*
 * Contract the component implements to inject dependencies into ForgotPayPwdActivity.
 */
package com.cydabex.app.ui.forgot_pay_pwd;

public interface ForgotPayPwdActivityInjector {
    void inject(ForgotPayPwdActivity activity);
}
