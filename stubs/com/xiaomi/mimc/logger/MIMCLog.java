// Replacement for the Xiaomi MIMC SDK's log switch (not on a public registry): messages at or above the print level go
// to the logger the app set (levels: 0 debug, 1 info, 2 warn, 3 error). The chat itself goes through the app's server.
package com.xiaomi.mimc.logger;

public class MIMCLog {
    private static Logger logger;
    private static int printLevel = 0;
    private static int saveLevel = 0;

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void setLogPrintLevel(int level) {
        printLevel = level;
    }

    public static void setLogSaveLevel(int level) {
        saveLevel = level;
    }

    public static void d(String tag, String msg) {
        if (logger != null && printLevel <= 0) logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logger != null && printLevel <= 1) logger.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logger != null && printLevel <= 2) logger.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable th) {
        if (logger != null) logger.e(tag, msg, th);
    }
}
