// Stand-in for uCrop (io.github.lucksiege:ucrop, not served): there is no crop screen here; start() only logs, so the
// picture is not cropped.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        Log.w("UCrop", "no crop screen here; " + source + " is not cropped to " + destination);
    }

    /** The crop screen's settings. */
    public static class Options {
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
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }
    }
}
