package com.cydabex.app.view_model;

public final class ViewModelKeyProvider {

    public static String getViewModelKey(){
        // The key is Preconditions.checkNotNullFromProvides applied to the name from ViewModelNameSource.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelNameSource.getViewModelName());
    }
}
