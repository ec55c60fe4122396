// Replacement for BigImageViewPager's SubsamplingScaleImageView (cc.shinichi.library, not served): a plain image view
// shown whole (no tiling or zoom, so its scale stays at the minimum and it is always at its top/bottom edge) that counts
// the fingers of the current touch.
package cc.shinichi.library.view.subsampling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class SubsamplingScaleImageView extends AppCompatImageView {
    private int maxTouchCount;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public float getScale() {
        return 1f;
    }

    public float getMinScale() {
        return 1f;
    }

    /** True when the image can't scroll further up or down. */
    public boolean isAtYEdge() {
        return true;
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
