/*
 * Hilt_BalanceActivity casts its component to this to inject a BalanceActivity.
 */
package com.cydabex.app.ui.balance;

public interface BalanceInjector {
  void injectBalanceActivity(BalanceActivity ACTIVITY);
}
