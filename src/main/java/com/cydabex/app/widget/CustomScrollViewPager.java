/*
 * ViewPager whose touch handling follows a single flag that starts false. Both
 * onInterceptTouchEvent and onTouchEvent return the flag directly without calling the superclass,
 * so by default the pager neither takes touches from its children nor consumes swipes.
 * setScrollable changes the flag for all later events.
 */
package com.cydabex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可控制是否滑动的ViewPager
 */
public class CustomScrollViewPager extends ViewPager {

    /**
     * 是否可以滑动
     */
    private boolean scrollable = false;

    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable;
    }

    /**
     * 是否消费触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable;
    }

    public void setScrollable(boolean scrollable){
        this.scrollable = scrollable;
    }
}
