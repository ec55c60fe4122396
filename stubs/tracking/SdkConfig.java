// Stand-in for the tracking SDK's start-up settings (not served): holds what the app sets.
package tracking;

public class SdkConfig {
    /** Told of SDK errors. */
    public interface ErrorCallback {
        void onError(String message, Throwable throwable);
    }

    final String appId;
    final String channel;
    private int logLevel;
    ErrorCallback errorCallback;
    boolean debugEnabled;
    boolean autoInit;
    boolean trackEnabled;

    public SdkConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    public void setAutoInit(boolean autoInit) {
        this.autoInit = autoInit;
    }

    public void setTrackEnabled(boolean enabled) {
        this.trackEnabled = enabled;
    }
}
