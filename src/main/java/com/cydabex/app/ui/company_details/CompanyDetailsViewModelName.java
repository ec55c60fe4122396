package com.cydabex.app.ui.company_details;

public final class CompanyDetailsViewModelName {
  public static String provide() {
    // Must match the view model's class name: it is the key of its entry in the Hilt view model map.
    return "com.cydabex.app.ui.company_details.CompanyDetailsViewModel";
  }
}
