package logging;

import android.util.Log;

/**
 * Writes a line to the device log (tag "Logger") in every build; AppLog, by contrast, writes only when its debug
 * switch is on.
 */
public class Logger {
    public static final String TAG = "Logger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
