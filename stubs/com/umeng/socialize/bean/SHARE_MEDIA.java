// Stand-in for Umeng share's platform list (com.umeng.umsdk:share-core, not served): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, BYTEDANCE_PUBLISH }
