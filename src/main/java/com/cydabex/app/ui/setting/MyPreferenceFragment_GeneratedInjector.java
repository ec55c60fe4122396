package com.cydabex.app.ui.setting;

/** Implemented by the fragment component; BaseSettingFragment.inject() casts to it. */
public interface MyPreferenceFragment_GeneratedInjector {
  void injectMyPreferenceFragment(MyPreferenceFragment fragment);
}
