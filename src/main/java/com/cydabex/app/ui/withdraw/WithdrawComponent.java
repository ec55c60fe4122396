/*
 * Injection entry point that fills a WithdrawActivity's dependencies.
 */
package com.cydabex.app.ui.withdraw;

public interface WithdrawComponent {

  void inject(WithdrawActivity activity);
}
