/*
 * Pager tab title whose text grows from 14 to 16 when selected, except the tab at index 2. In both
 * states that tab is set to normal weight, up to two lines and size 10, so its text wraps instead
 * of being enlarged.
 */
package com.cydabex.app.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HomeSelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    public HomeSelectBigPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(14);
        if (index == 2){
            setTypeface(null, Typeface.NORMAL);
            setLines(2);
            setMaxLines(2);
            setSingleLine(false);
            setTextSize(10);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(16);
        if (index == 2){
            setTypeface(null, Typeface.NORMAL);
            setLines(2);
            setMaxLines(2);
            setSingleLine(false);
            setTextSize(10);
        }
    }
}
