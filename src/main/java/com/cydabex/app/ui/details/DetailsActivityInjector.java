/*
 * Contract the component implements to inject dependencies into DetailsActivity.
 */
package com.cydabex.app.ui.details;

public interface DetailsActivityInjector {
    void inject(DetailsActivity activity);
}
