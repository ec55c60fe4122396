/*
 * Contract the component implements to inject dependencies into DynamicFragment.
 */
package com.cydabex.app.ui.dynamic;

public interface DynamicFragmentInjector {
    void inject(DynamicFragment fragment);
}
