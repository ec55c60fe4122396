package com.cydabex.app.ui.main;

/** Implemented by the activity component; Hilt_MainActivity.inject() casts to it. */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity activity);
}
