package com.cydabex.app.view_model;

public final class ViewModelKeyProvider implements r9.a_2 {

    public static String getViewModelKey(){
        // The key is d9.d_2.d applied to the name from ViewModelNameSource.
        return d9.d_2.d(ViewModelNameSource.getViewModelName());
    }
}
