// Replacement for the Xiaomi MIMC SDK's logger interface (not on a public registry): the app plugs its own in.
package com.xiaomi.mimc.logger;

public interface Logger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void d(String tag, String msg, Throwable th);

    void e(String tag, String msg, Throwable th);

    void i(String tag, String msg, Throwable th);

    void w(String tag, String msg, Throwable th);
}
