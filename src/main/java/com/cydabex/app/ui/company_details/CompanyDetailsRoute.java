/*
 * Returns CompanyDetailsViewModelName.provide() as the route string, throwing NullPointerException
 * if it is null.
 */
package com.cydabex.app.ui.company_details;

import javax.inject.Provider;

public final class CompanyDetailsRoute {
    public static String getRoute() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CompanyDetailsViewModelName.provide());
    }
}
