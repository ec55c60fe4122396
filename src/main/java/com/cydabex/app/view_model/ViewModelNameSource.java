package com.cydabex.app.view_model;

public final class ViewModelNameSource {
  public static String getViewModelName() {
    // Must match the view model's class name: it is the key of its entry in the Hilt view model map.
    return "com.cydabex.app.view_model.MerAccountViewModel";
  }
}
