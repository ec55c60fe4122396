/*
 * Pager tab title whose text size is 13 when deselected and 15 when selected, for every tab index
 * and tab count.
 */
package com.cydabex.app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PromotionSelectBigPagerTitleView extends ColorTransitionPagerTitleView {
    public PromotionSelectBigPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(13);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(15);
    }
}
