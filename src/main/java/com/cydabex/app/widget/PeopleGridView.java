package com.cydabex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of a person's professions inside a list row. It does not scroll: it measures all of its
 * rows, so the row grows to fit them.
 */
public class PeopleGridView extends GridView {
    public PeopleGridView(Context context) {
        super(context);
    }

    public PeopleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
