package com.cydabex.app.mimc.common;

import com.cydabex.app.mimc.MimcUtils;

/**
 * Stands where the MIMC SDK's user manager was: the chat user of this app is the one MimcUtils signed in, and its
 * token is the chat token MimcUtils got from the server ("" when signed out).
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final MIMCUser user = new MIMCUser();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public MIMCUser getMIMCUser() {
        return user;
    }

    public static class MIMCUser {
        public String getToken() {
            return MimcUtils.INSTANCE.getToken();
        }
    }
}
