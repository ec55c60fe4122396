/*
 * Returns the fully qualified UserViewModel class name as a fixed string.
 */
package com.cydabex.app.view_model;

/**
 * 提供ViewModel的名称
 */
public final class UserViewModelNameProvider {

    public static String getUserViewModelName(){
        return "com.cydabex.app.view_model.UserViewModel";
    }
}
