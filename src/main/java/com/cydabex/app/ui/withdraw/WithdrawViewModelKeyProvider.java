/*
 * Returns WithdrawViewModelName's name as a view model key, throwing NullPointerException when
 * null.
 */
package com.cydabex.app.ui.withdraw;

import dagger.internal.Preconditions;

public final class WithdrawViewModelKeyProvider {

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(WithdrawViewModelName.getName());
  }
}
