/*
 * Declares the hook the component implements to inject dependencies into CompanyDetailsActivity.
 */
package com.cydabex.app.ui.company_details;

public interface CompanyDetailsActivityInjector {
    void inject(CompanyDetailsActivity activity);
}
