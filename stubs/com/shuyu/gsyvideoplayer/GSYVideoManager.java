// Stand-in for GSYVideoPlayer's player manager (com.shuyu:GSYVideoPlayer, not served): nothing plays, so nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }

    /** Leaves a full-screen window if one is shown; the player here opens none, so there is nothing to leave. */
    public static boolean backFromWindowFull(android.content.Context context) {
        return false;
    }
}
