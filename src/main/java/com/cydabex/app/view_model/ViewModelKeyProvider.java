package com.cydabex.app.view_model;

public final class ViewModelKeyProvider {

    public static String getViewModelKey(){
        // The key is d9.d_2.d applied to the name from ViewModelNameSource.
        return d9.d_2.d(ViewModelNameSource.getViewModelName());
    }
}
