package com.cydabex.app.ui.login;

/** Implemented by the activity component; Hilt_LoginActivity.inject() casts to it. */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity activity);
}
