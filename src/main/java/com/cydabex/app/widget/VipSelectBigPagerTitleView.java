/*
 * Pager tab title that sets the selected tab's text size to 16 and unselected tabs to 14. Because
 * super is not called, these overrides replace the parent's selection callbacks rather than extend
 * them.
 */
package com.cydabex.app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class VipSelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    public VipSelectBigPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(16);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(14);
    }
}
