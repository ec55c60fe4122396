package com.cydabex.app.ui.register;

/** Implemented by the activity component; Hilt_RegisterActivity.inject() casts to it. */
public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity activity);
}
