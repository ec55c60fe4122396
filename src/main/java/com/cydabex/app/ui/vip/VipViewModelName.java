/*
 * Holds the fully qualified VipViewModel class name as a fixed string.
 */
package com.cydabex.app.ui.vip;

public final class VipViewModelName {

  public static String getName() {
    return "com.cydabex.app.ui.vip.VipViewModel";
  }
}
