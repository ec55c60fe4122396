// Stand-in for the tracking SDK (not served): no tracking service here; events are only logged.
package tracking;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class SdkFacade {
    private static SdkConfig config;

    public static void init(Activity activity, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(Activity activity) {
        Log.d("SdkFacade", "start channel=" + (config == null ? null : config.channel));
    }

    public static void track(String event, JSONObject params) {
        Log.d("SdkFacade", "track " + event + " " + params);
    }
}
