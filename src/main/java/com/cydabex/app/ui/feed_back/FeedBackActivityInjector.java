/*
 * Contract the component implements to inject dependencies into FeedBackActivity.
 */
package com.cydabex.app.ui.feed_back;

public interface FeedBackActivityInjector {
    void inject(FeedBackActivity activity);
}
