package com.cydabex.app.ui.setting;

/** Implemented by the activity component; Hilt_SettingsActivity.inject() casts to it. */
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity activity);
}
