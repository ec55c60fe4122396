/*
 * Hilt_CommonSingleActivity casts its component to this to inject a CommonSingleActivity.
 */
package com.cydabex.app.ui.common_single;

public interface CommonSingleInjector {
  void injectCommonSingleActivity(CommonSingleActivity ACTIVITY);
}
