/*
 * Returns VipViewModel's name as a key, throwing NullPointerException if null.
 */
package com.cydabex.app.ui.vip;

import javax.inject.Provider;

public final class VipViewModelKeyProvider {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VipViewModelName.getName());
  }
}
