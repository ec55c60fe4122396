package com.cydabex.app.utils.picture_selector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import p1.i;
import p1.s_2;

/**
 * 图片选择器所需的
 */
public class GlideImageEngine implements ImageEngine {
    /**
     * The holder class is initialised on the first getInstance, so exactly one engine is created.
     */
    private static final class SingletonHolder {
        static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    private GlideImageEngine() {

    }

    public static GlideImageEngine getInstance() {
        return GlideImageEngine.SingletonHolder.INSTANCE;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Like every method here, it does nothing when the context fails assertValidRequest.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.u(context)
                .s(url)
                .B0(imageView);
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.u(context)
                .s(url)
                .a0(maxWidth, maxHeight)
                .B0(imageView);
    }

    /**
     * 加载相册目录能显示的图片
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers use fixed arguments of 180, 180 and 0.5f, with the library's
        // ps_image_placeholder drawable.
        b_2.u(context)
                .j()
                .H0(url)
                .a0(180, 180)
                .i0(0.5f)
                .o0(new i(), new s_2(8))
                .b0(R.drawable.ps_image_placeholder)
                .B0(imageView);
    }

    /**
     * 加载相册列表能显示的图片
     *
     * @param url       图片路径
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells use fixed arguments of 200, 200 and the same placeholder drawable as album
        // covers.
        b_2.u(context)
                .s(url)
                .a0(200, 200)
                .d()
                .b0(R.drawable.ps_image_placeholder)
                .B0(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pause and resume each check the context, so an invalid context skips either call.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.u(context).v();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.u(context).w();
    }
}
