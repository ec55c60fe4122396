// Stand-in for Umeng share's platform settings (com.umeng.umsdk:share-core, not served): the values are kept, nothing else.
package com.umeng.socialize;

public class PlatformConfig {
    static String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setBytedance(String clientKey, String clientSecret, String scope, String fileProvider) {
    }
}
