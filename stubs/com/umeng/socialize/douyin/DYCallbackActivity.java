// Stand-in for Umeng share's Douyin callback screen (com.umeng.umsdk:share-douyin, not served): Douyin would open it with
// the share result; here it logs what it was opened with and closes.
package com.umeng.socialize.douyin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class DYCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("DYCallbackActivity", "opened with " + getIntent());
        finish();
    }
}
