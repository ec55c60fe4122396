// Stand-in for RxFFmpeg (com.github.microshow:RxFFmpeg, not served): there is no FFmpeg here, so a command's subscriber
// is told it failed (onError).
package io.microshow.rxffmpeg;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    /** A command waiting for its subscriber. */
    public static class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            subscriber.onError("FFmpeg is not available: " + String.join(" ", command));
        }
    }
}
