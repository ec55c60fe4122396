package com.cydabex.app.ui.news;

/** Implemented by the fragment component; BaseNewsFragment.inject() casts to it. */
public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment fragment);
}
