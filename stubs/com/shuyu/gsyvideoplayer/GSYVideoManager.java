// Stand-in for GSYVideoPlayer's player manager (com.shuyu:GSYVideoPlayer, not served): nothing plays, so nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
