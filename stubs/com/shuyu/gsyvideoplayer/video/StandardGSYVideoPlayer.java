// Stand-in for GSYVideoPlayer's player view (com.shuyu:GSYVideoPlayer, not served): shows a thumbnail, a title, a back
// button, a start/pause button and a fullscreen button, and keeps the play state; nothing is decoded or played.
// The buttons carry the library's id names (back, start, fullscreen, declared in the app's res/values/ids.xml) and
// say what they do (返回, 播放 / 暂停, 全屏).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private String url;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription("返回");
        named(backButton, "back");
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(-1, -2, Gravity.TOP));

        startButton = new ImageView(context);
        named(startButton, "start");
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setContentDescription("全屏");
        named(fullscreenButton, "fullscreen");
        addView(fullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(v -> {
            if (playing) onVideoPause();
            else startPlayLogic();
        });
        showState();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) thumbContainer.addView(view, new LayoutParams(-1, -1));
    }

    /** No separate fullscreen window here: the same player is returned. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    /**
     * This setter and the three after it ignore their values in this stub, unlike GSYVideoPlayer,
     * which applies touch gestures, automatic fullscreen by video size, release on audio-focus
     * loss and the fullscreen animation.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /**
     * No callback is ever made in this stub, unlike GSYVideoPlayer, which reports its player
     * events to the callback.
     */
    public void setVideoAllCallBack(Object callBack) {
    }

    public void startPlayLogic() {
        // GSYVideoPlayer would prepare and play the URL; here only the state and the button icon
        // change.
        Log.d("GSYVideoPlayer", "play " + url + " (no decoder here)");
        playing = true;
        showState();
    }

    public void onVideoPause() {
        playing = false;
        showState();
    }

    /**
     * Does nothing in this stub, so the play state stays as it was, unlike GSYVideoPlayer, which
     * resumes paused playback.
     */
    public void onVideoResume() {
    }

    public boolean isInPlayingState() {
        return playing;
    }

    private void showState() {
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setContentDescription(playing ? "暂停" : "播放");
    }

    /** Gives a button the id of that name, where the app's resources declare it. */
    private void named(View view, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id != 0) view.setId(id);
    }
}
