package com.cydabex.app.ui.forgot_pwd;

public final class ForgotPwdViewModelName {
  public static String provide() {
    // Must match the view model's class name: it is the key of its entry in the Hilt view model map.
    return "com.cydabex.app.ui.forgot_pwd.ForgotPwdViewModel";
  }
}
