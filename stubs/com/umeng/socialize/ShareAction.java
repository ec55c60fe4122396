// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): there is no WeChat or Douyin here, so share()
// writes what would be shared to the log and reports it done to the callback (onStart, then onResult).
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private Object media;
    private String text;
    private String subject;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": media=" + media + " text=" + text + " subject=" + subject);
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
