package com.cydabex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The nine-image grid of an order or news row. A tap that lands on no image (the blank part of the
 * grid) goes to the OnTouchBlankListener, so it can act like a tap on the row.
 */
public class NineImageView extends RecyclerView {
    public interface OnTouchBlankListener {
        void onTouchBlank();
    }

    private OnTouchBlankListener onTouchBlankListener;

    public NineImageView(Context context) {
        super(context);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchBlankListener(OnTouchBlankListener listener) {
        this.onTouchBlankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (onTouchBlankListener != null && e.getAction() == MotionEvent.ACTION_UP
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            onTouchBlankListener.onTouchBlank();
        }
        return super.onTouchEvent(e);
    }
}
