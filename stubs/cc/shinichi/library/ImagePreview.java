// Replacement for the missing part of BigImageViewPager's ImagePreview (cc.shinichi.library, not served): keeps the
// images to show and opens ImagePreviewActivity, a pager of them starting at the given index.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private WeakReference<Activity> context = new WeakReference<>(null);
    private final List<String> imageList = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Activity activity) {
        context = new WeakReference<>(activity);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        imageList.clear();
        imageList.addAll(images);
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getIndex() {
        return index;
    }

    /** A vertical drag closes the preview. */
    public boolean isEnableDragClose() {
        return true;
    }

    /** A drag closes it even when the image is zoomed in. */
    public boolean isEnableDragCloseIgnoreScale() {
        return false;
    }

    /** An upward drag closes it too. */
    public boolean isEnableUpDragClose() {
        return true;
    }

    public void start() {
        Activity activity = context.get();
        if (activity == null || imageList.isEmpty()) return;
        activity.startActivity(new Intent(activity, ImagePreviewActivity.class));
    }
}
