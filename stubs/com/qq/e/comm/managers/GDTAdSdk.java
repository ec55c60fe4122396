// Stand-in for the Tencent ad SDK's initialiser (GDT, not on a public registry): there is no ad service here.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        Log.d("GDTAdSdk", "init " + appId);
    }
}
