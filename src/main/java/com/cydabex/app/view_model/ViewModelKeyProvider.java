package com.cydabex.app.view_model;

public final class ViewModelKeyProvider {

    public static String getViewModelKey(){
        // The key is the null-checked the name from ViewModelNameSource.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelNameSource.getViewModelName());
    }
}
