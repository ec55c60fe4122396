/*
 * ViewPager whose swiping can be blocked: while noScroll is true, both touch hooks return false,
 * so the pager neither intercepts nor consumes touches and they pass on to children or parents.
 */
package com.cydabex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不可滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to true; setting it to false restores normal ViewPager touch handling.
     */
    private boolean noScroll = true;//true 不可滑动

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }
}
