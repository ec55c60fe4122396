// Stand-in for the channel-attribution SDK's events (not served): no attribution service here; events are only logged.
package channel;

import android.app.Activity;
import android.util.Log;

public class ChannelStats {
    private static ChannelFactory factory;

    public static void init(ChannelFactory channelFactory) {
        factory = channelFactory;
    }

    public static void start() {
        Log.d("ChannelStats", "start channel=" + (factory == null ? null : factory.channel));
    }

    public static void register() {
        Log.d("ChannelStats", "register");
    }

    public static void vip(double amount) {
        Log.d("ChannelStats", "vip " + amount);
    }

    public static void publish() {
        Log.d("ChannelStats", "publish");
    }

    public static void pausePage(Activity activity) {
    }

    public static void pausePageAndLeave(Activity activity) {
    }
}
