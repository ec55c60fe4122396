package com.cydabex.app.ui.mine;

public final class MineViewModelKeyProvider {
  public static String getViewModelKey() {
    // Must match the view model's class name: it is the key of its entry in the Hilt view model map.
    return "com.cydabex.app.ui.mine.MineViewModel";
  }
}
