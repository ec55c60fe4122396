package com.cydabex.app.ui.withdraw;

public final class WithdrawViewModelName {
  public static String getName() {
    // Must match the view model's class name: it is the key of its entry in the Hilt view model map.
    return "com.cydabex.app.ui.withdraw.WithdrawViewModel";
  }
}
