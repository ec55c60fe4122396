package com.cydabex.app.ui.admin;

/** Implemented by the activity component; Hilt_AdminActivity.inject() casts to it. */
public interface AdminActivityComponent {
  void inject(AdminActivity activity);
}
