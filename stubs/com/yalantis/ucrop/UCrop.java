// Small working replacement for uCrop (io.github.lucksiege:ucrop, not served): start() opens UCropActivity, which
// centre-crops the source image to the options' aspect ratio, writes it as JPEG to the destination and answers the
// caller with the output Uri and the crop's size and offset (the extras PictureSelector reads).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, options.ratioX).putExtra(EXTRA_ASPECT_RATIO_Y, options.ratioY);
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent.setClass(activity, UCropActivity.class), requestCode);
    }

    /** The crop screen's settings; only the aspect ratio changes what this screen does (0 keeps the whole image). */
    public static class Options {
        float ratioX, ratioY;

        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void withAspectRatio(float x, float y) {
            ratioX = x;
            ratioY = y;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }
    }
}
