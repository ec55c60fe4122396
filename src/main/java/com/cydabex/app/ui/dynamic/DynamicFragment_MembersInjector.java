package com.cydabex.app.ui.dynamic;

import dao.DynamicDao;

/** Dagger's members injector for DynamicFragment; DynamicFragmentMembersInjector does the work. */
public final class DynamicFragment_MembersInjector {
  private DynamicFragment_MembersInjector() {
  }

  public static void injectMembers(DynamicFragment instance, DynamicDao dao) {
    DynamicFragmentMembersInjector.injectMembers(instance, dao);
  }
}
