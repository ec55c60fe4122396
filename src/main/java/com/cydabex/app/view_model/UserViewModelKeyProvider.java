package com.cydabex.app.view_model;

public final class UserViewModelKeyProvider {

    public static String getUserViewModelKey(){
        // The key is d9.d_2.d applied to the user view-model name literal.
        return d9.d_2.d(UserViewModelNameProvider.getUserViewModelName());
    }
}
