/*
 * Lets a full-screen image preview be closed by dragging it vertically. Interception claims only
 * vertical, single-finger drags, and only when the visible child is at its minimum scale (or, when
 * scale is ignored, at its vertical edge). After that, onTouchEvent moves the layout by the
 * finger's vertical distance and reports it to the listener. On release, handleRelease compares
 * the stored offset with a 500 px threshold. It then either animates back to zero, or animates
 * off-screen and finishes the hosting Activity. downY and drawOffset are shared by the touch path
 * and both animations.
 */
package cc.shinichi.library.view.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.photoview.PhotoView;
import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView;

import viewutil.ViewOffsetHelper;

public class DragCloseView extends RelativeLayout {

    private static final String TAG = DragCloseView.class.getSimpleName();

    /**
     * Current vertical displacement in pixels, positive downward; written on every drag move and
     * animation frame, and read on release to choose between closing and springing back.
     */
    private float drawOffset;
    private float downX, downY;

    private PhotoView photoView;
    private SubsamplingScaleImageView scaleImageView;
    private View extraView;

    private OnAlphaChangeListener alphaChangeListener;

    public DragCloseView(Context context) {
        this(context, null);
    }

    public DragCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed by the layout: index 0 must be a SubsamplingScaleImageView and
        // index 1 a PhotoView, or these casts throw; a missing child yields null, which the later
        // null checks tolerate.
        scaleImageView = (SubsamplingScaleImageView) getChildAt(0);
        photoView = (PhotoView) getChildAt(1);
        extraView = getChildAt(2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!ImagePreview.getInstance().isEnableDragClose()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here as well because once this layout intercepts
                // mid-gesture, onTouchEvent never sees ACTION_DOWN, so drag distance is measured
                // from this point.
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                return shouldIntercept(event);
        }

        return false;
    }

    private boolean shouldIntercept(MotionEvent event) {
        // Example: a move of 10 px sideways and 30 px down counts as vertical and continues below;
        // 30 and 30 is a tie and counts as horizontal, returning false so the parent can swipe.
        float dX = Math.abs(event.getRawX() - downX);
        float dY = Math.abs(event.getRawY() - downY);

        // 如果是横向的滑动，交给父View处理
        if (dY <= dX) {
            return false;
        }

        // 如果是竖向的滑动，自己处理，并不再拦截
        getParent().requestDisallowInterceptTouchEvent(true);

        // By this point the parent is already blocked from intercepting for the rest of the
        // gesture, even when the checks below return false.
        if (scaleImageView != null && scaleImageView.getVisibility() == VISIBLE) {
            // The 0.001 tolerance absorbs float rounding at the minimum scale; when scale is
            // ignored, either minimum scale or the vertical edge is enough, otherwise both are
            // required.
            boolean shouldIntercept = ImagePreview.getInstance().isEnableDragCloseIgnoreScale() ? scaleImageView.getScale() <= scaleImageView.getMinScale() + 0.001f || scaleImageView.isAtYEdge()
                    : scaleImageView.getScale() <= scaleImageView.getMinScale() + 0.001f && scaleImageView.isAtYEdge();
            // A touch count of 0 or 1 limits interception to single-finger gestures, leaving
            // pinches to the image view.
            return shouldIntercept && (scaleImageView.getMaxTouchCount() == 0 || scaleImageView.getMaxTouchCount() == 1);
        }

        // PhotoView has no edge check here, so it yields to the drag only at its minimum scale.
        if (photoView != null && photoView.getVisibility() == VISIBLE) {
            // 如果图像宽高大于父View, 则不拦截
            return photoView.getScale() <= photoView.getMinimumScale() + 0.001f
                    && (photoView.getMaxTouchCount() == 0 || photoView.getMaxTouchCount() == 1);
        }

        // With neither image view visible, the extra view's visibility alone decides.
        return extraView != null && extraView.getVisibility() == VISIBLE;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Release always goes through handleRelease, even when drag-close is disabled, and
            // then animates from whatever offset was last stored.
            case MotionEvent.ACTION_UP:
                handleRelease();
                return true;
            default:
                return true;
        }

        if (!ImagePreview.getInstance().isEnableDragClose()) {
            return true;
        }

        // The layout only follows the finger while at least one of the three children is visible.
        if ((photoView != null && photoView.getVisibility() == VISIBLE)
                || (scaleImageView != null && scaleImageView.getVisibility() == VISIBLE)
                || (extraView != null && extraView.getVisibility() == VISIBLE)) {
            onDrag(event);
        }
        return true;
    }

    private void onDrag(MotionEvent event) {
        // The offset is the signed distance from the down point, so the layout tracks the finger
        // one to one.
        float dY = event.getRawY() - downY;
        this.drawOffset = dY;

        if (alphaChangeListener != null) {
            alphaChangeListener.onDragOffset(event, dY);
        }
        setTranslationY(dY);
    }

    private void handleRelease() {
        if (ImagePreview.getInstance().isEnableUpDragClose()) {
            // Example: with upward closing enabled, -600 exceeds 500 in magnitude and dismisses;
            // with it disabled, only a downward offset above 500 dismisses, so -600 springs back.
            if (Math.abs(this.drawOffset) > 500) {
                //exit anim
                if (alphaChangeListener != null) {
                    alphaChangeListener.onDragClose();
                }
                // 退出动画
                animateDismiss();
            } else {
                //go back
                animateBack();
            }
        } else {
            if (this.drawOffset > 500) {
                //exit anim
                if (alphaChangeListener != null) {
                    alphaChangeListener.onDragClose();
                }
                // 退出动画
                animateDismiss();
            } else {
                //go back
                animateBack();
            }
        }
    }

    private void animateBack() {
        // Each frame writes the animated value back into drawOffset and the translation; at the
        // end the listener gets offset 0 with a null event, so implementations must accept a null
        // event.
        final ValueAnimator animator = ValueAnimator.ofFloat(
                this.drawOffset, 0);
        animator.setDuration(200);
        animator.addUpdateListener(this::applyDragAnimation);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                drawOffset = 0;
                notifyDragOffset();
            }
        });
        animator.start();
    }

    private void animateDismiss() {
        float startY = this.drawOffset;
        ValueAnimator animator;
        // The animation runs from the current offset to plus or minus the layout height, matching
        // the drag's sign, so the view leaves toward the side it was dragged.
        if (drawOffset > 0) {
            animator = ValueAnimator.ofFloat(startY, getHeight());
        } else {
            animator = ValueAnimator.ofFloat(startY, -getHeight());
        }
        animator.addUpdateListener(animation -> {
            float yValue = (float) animation.getAnimatedValue();
            // Frames go through ViewOffsetHelper with the value negated and truncated to int, not
            // through setTranslationY.
            ViewOffsetHelper.setVerticalOffset(DragCloseView.this, -(int) yValue);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The context must be an Activity or this cast throws; finishing it completes the
                // dismiss.
                Activity activity = (Activity) getContext();
                activity.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Frame handler for animateBack that keeps drawOffset in step with the visible translation.
     */
    private void applyDragAnimation(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        this.drawOffset = value;
        setTranslationY(value);
    }

    private void notifyDragOffset() {
        if (alphaChangeListener != null) {
            alphaChangeListener.onDragOffset(null, this.drawOffset);
        }
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

    /**
     * Gets the drag offset on each move and when the return animation ends, and gets onDragClose
     * just before the dismiss animation starts.
     */
    public interface OnAlphaChangeListener {
        void onDragOffset(MotionEvent event, float offset);

        /**
         * 当需要退出页面的时候
         */
        void onDragClose();
    }

    /**
     * Adapter with empty start, cancel and repeat callbacks, so subclasses only implement
     * onAnimationEnd.
     */
    public abstract static class AnimatorEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
