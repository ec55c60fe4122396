// Replacement for a star-rating view (com.kzz.commentview, not served): a row of stars; tapping one selects that many.
// d(total, selected) sets how many stars there are and how many are lit; c(context, widthDp, heightDp) sets a star's
// size. (The app calls the library's short member names.)
package com.kzz.commentview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StarsView extends LinearLayout {
    private int total = 5;
    private int selected;
    private int starWidthPx = LayoutParams.WRAP_CONTENT;
    private int starHeightPx = LayoutParams.WRAP_CONTENT;

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        build();
    }

    public void d(int total, int selected) {
        this.total = total;
        this.selected = selected;
        build();
    }

    public void c(Context context, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        starWidthPx = (int) (widthDp * density);
        starHeightPx = (int) (heightDp * density);
        build();
    }

    public int getSelected() {
        return selected;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < total; i++) {
            final int count = i + 1;
            TextView star = new TextView(getContext());
            star.setText("★");
            star.setGravity(Gravity.CENTER);
            star.setTextColor(i < selected ? Color.rgb(255, 183, 0) : Color.LTGRAY);
            if (starHeightPx > 0) star.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, starHeightPx * 0.8f);
            star.setOnClickListener(v -> d(total, count));
            addView(star, new LayoutParams(starWidthPx, starHeightPx));
        }
    }
}
