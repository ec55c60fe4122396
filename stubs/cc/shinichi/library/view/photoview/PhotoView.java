// Replacement for BigImageViewPager's PhotoView (cc.shinichi.library, not served): a plain image view shown whole
// (no zoom, so its scale stays at the minimum) that counts the fingers of the current touch.
package cc.shinichi.library.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private int maxTouchCount;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public float getScale() {
        return 1f;
    }

    public float getMinimumScale() {
        return 1f;
    }

    /** The most fingers down at once in the current touch (0 when none). */
    public int getMaxTouchCount() {
        return maxTouchCount;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) maxTouchCount = 1;
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) maxTouchCount = 0;
        else maxTouchCount = Math.max(maxTouchCount, event.getPointerCount());
        return super.dispatchTouchEvent(event);
    }
}
