package com.cydabex.app.ui.withdraw;

import d9.d_2;

public final class WithdrawViewModelKeyProvider {

  public static String getViewModelKey() {
    // The key is built from the string returned by WithdrawViewModelName.getName().
    return d_2.d(WithdrawViewModelName.getName());
  }
}
