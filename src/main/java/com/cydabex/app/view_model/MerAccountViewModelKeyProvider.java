package com.cydabex.app.view_model;

/** MerAccountViewModel's key under the name the Dagger graph uses; ViewModelKeyProvider gives it. */
public final class MerAccountViewModelKeyProvider {
  public static String getViewModelKey() {
    return ViewModelKeyProvider.getViewModelKey();
  }
}
