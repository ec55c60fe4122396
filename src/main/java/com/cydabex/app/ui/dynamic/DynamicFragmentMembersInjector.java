/*
 * Assigns the supplied SecondDao to the fragment's presenter field and touches nothing else.
 */
package com.cydabex.app.ui.dynamic;

import dao.SecondDao;

import dagger.MembersInjector;

public final class DynamicFragmentMembersInjector {
    public static void injectMembers(DynamicFragment instance, SecondDao presenter) {
        instance.presenter = presenter;
    }
}
