// Stand-in for Umeng's crash SDK (com.umeng.umsdk:apm, not served): keeps the callback, collects no crashes.
package com.umeng.umcrash;

public class UMCrash {
    /** Gives extra text to attach to a crash report. */
    public interface UMCrashCallback {
        String onCallback();
    }

    private static UMCrashCallback callback;

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
