/*
 * Plays a single video with the GSY player. initData reads url and title from the intent's
 * "bundle" extra, and initView sets up the player with them, wires the full-screen and back
 * buttons, and starts playback. The lifecycle callbacks pause, resume and release the player.
 */
package com.cydabex.app.ui.video;

import android.os.BaseBundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydabex.app.base.BaseActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.databinding.VideoPlayerItemBinding;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class VideoActivity extends BaseActivity {

    private String url, title;
    private OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer videoPlayer;
    private VideoPlayerItemBinding binding;

    @NonNull
    @Override
    public View getLayoutView() {
        binding = VideoPlayerItemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        BaseBundle bundle = getIntent().getBundleExtra("bundle");
        url = bundle.getString("url");
        title = bundle.getString("title");
    }

    @Override
    public void initView() {
        super.initView();
        videoPlayer = binding.mVideoPlayer;
        // Uses the url and title stored by initData, so initData must already have run.
        videoPlayer.setUp(url, true, title);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        orientationUtils = new OrientationUtils(this, videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Opens the player in a full-screen window; onBackPressed closes that window before it
            // closes the activity.
            videoPlayer.startWindowFullscreen(VideoActivity.this, false, true);
        });

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(v -> {
            finish();
        });

        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // While the full-screen window is open, back only leaves that window and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Drops the player's callbacks before the activity finishes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video the shared GSYVideoManager holds, not just this player's.
        GSYVideoManager.releaseAllVideos();
        // orientationUtils is only assigned in initView, so it can still be null here.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is not in the foreground; onResume continues it.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
