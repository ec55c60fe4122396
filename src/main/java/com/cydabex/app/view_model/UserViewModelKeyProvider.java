package com.cydabex.app.view_model;

public final class UserViewModelKeyProvider {

    public static String getUserViewModelKey(){
        // The key is Preconditions.checkNotNullFromProvides applied to the user view-model name literal.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserViewModelNameProvider.getUserViewModelName());
    }
}
