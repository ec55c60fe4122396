/*
 * Injection entry point that fills a UserDetailsActivity's dependencies.
 */
package com.cydabex.app.ui.user_details;

public interface UserDetailsComponent {

  void inject(UserDetailsActivity activity);
}
