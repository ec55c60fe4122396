/*
 * Pager tab title whose text size switches between 14 when deselected and 16 when selected,
 * whatever the index or tab count.
 */
package com.cydabex.app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    public SelectBigPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(14);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(16);
    }

}
