package com.cydabex.app.ui.margin;

/** Implemented by the activity component; Hilt_MarginActivity.inject() casts to it. */
public interface MarginActivity_GeneratedInjector {
  void injectMarginActivity(MarginActivity activity);
}
