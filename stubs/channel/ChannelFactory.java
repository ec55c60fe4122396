// Stand-in for the channel-attribution SDK's settings (not served): the builder holds what the app sets.
package channel;

import android.app.Application;

public class ChannelFactory {
    final String appId;
    final String channel;
    final boolean debuggable;

    ChannelFactory(ChannelBuilder b) {
        appId = b.appId;
        channel = b.channel;
        debuggable = b.debuggable;
    }

    public static class ChannelBuilder {
        private String appId;
        private String secret;
        private String channel;
        private boolean debuggable;

        public static ChannelBuilder create(Application application) {
            return new ChannelBuilder();
        }

        public ChannelBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public ChannelBuilder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public ChannelBuilder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public ChannelBuilder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public ChannelFactory build() {
            return new ChannelFactory(this);
        }
    }
}
