package com.cydabex.app.ui.admin;

/** Implemented by the activity component; Hilt_UserManagerActivity.inject() casts to it. */
public interface UserManagerComponent {
  void inject(UserManagerActivity activity);
}
