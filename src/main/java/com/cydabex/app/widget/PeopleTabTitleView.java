/*
 * Builds a pager tab title with a main label that grows from 14 to 16 and changes color when its
 * tab is selected, plus a hint label that hides itself when given blank text. onSelected and
 * onDeselected restyle only the title and leave the hint untouched.
 */
package com.cydabex.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PeopleTabTitleView extends CommonPagerTitleView {
    private final TextView tvTitle;
    private final TextView tvHint;

    public PeopleTabTitleView(Context context) {
        super(context);
        // Inflated with attachToRoot false so the view comes back unattached and is added once,
        // through setContentView.
        View inflate = LayoutInflater.from(context).inflate(2131558702, this, false);
        this.tvTitle = (TextView) inflate.findViewById(2131362739);
        this.tvHint = (TextView) inflate.findViewById(2131362736);
        setContentView(inflate);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.tvTitle.setTextColor(ColorUtils.getColor(2131100291));
        // Both states keep the bold style, so only color and size tell selected and deselected
        // tabs apart.
        this.tvTitle.setTextSize(14.0f);
        // Style 1 is Typeface.BOLD
        this.tvTitle.setTypeface(null, 1);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        this.tvTitle.setTextColor(ColorUtils.getColor(2131099704));
        this.tvTitle.setTextSize(16.0f);
        this.tvTitle.setTypeface(null, 1);
    }

    public void setHint(String text) {
        this.tvHint.setText(text);
        // Hide the hint when there is no visible text
        this.tvHint.setVisibility((text == null || text.trim().isEmpty()) ? 8 : 0);
    }

    public void setTitle(String text) {
        this.tvTitle.setText(text);
    }
}
