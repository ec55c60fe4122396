// Replacement for the pay-password dialog library's view (com.lzj.pass.dialog, not served): six boxes and a keypad
// (digits optionally in random order, a delete key); when the sixth digit is typed the digits go to the listener.
// A close mark and a "forgot password" link report to the listener too.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayPassView extends LinearLayout {
    public interface OnPayClickListener {
        void onPassFinish(String passStr);

        void onPayForget();

        void onPayClose();
    }

    public static final int LENGTH = 6;
    private final StringBuilder typed = new StringBuilder();
    private final List<TextView> boxes = new ArrayList<>();
    private final List<TextView> digitKeys = new ArrayList<>();
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        TextView close = text("×", 22);
        close.setGravity(Gravity.END);
        close.setContentDescription("关闭");
        close.setOnClickListener(v -> {
            if (listener != null) listener.onPayClose();
        });
        addView(close);
        addView(text("请输入支付密码", 16));

        LinearLayout boxRow = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text("", 20);
            box.setBackgroundColor(Color.rgb(238, 238, 238));
            LayoutParams lp = new LayoutParams(0, dp(44), 1f);
            lp.setMargins(dp(3), dp(8), dp(3), dp(8));
            boxRow.addView(box, lp);
            boxes.add(box);
        }
        addView(boxRow);

        TextView forget = text("忘记密码?", 14);
        forget.setGravity(Gravity.END);
        forget.setOnClickListener(v -> {
            if (listener != null) listener.onPayForget();
        });
        addView(forget);

        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        for (int i = 0; i < 12; i++) {
            TextView key = text("", 22);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(i / 3, 1f), GridLayout.spec(i % 3, 1f));
            lp.width = 0;
            lp.height = dp(52);
            keypad.addView(key, lp);
            if (i == 11) {
                key.setText("⌫");
                key.setContentDescription("删除");
                key.setOnClickListener(v -> delete());
            } else if (i != 9) {
                digitKeys.add(key);
                key.setOnClickListener(v -> type(((TextView) v).getText().toString()));
            }
        }
        addView(keypad);
        setDigits(false);
    }

    /** Puts the digits on the keypad in random order when true, else 1-9 then 0. */
    public PayPassView setRandomNumber(boolean random) {
        setDigits(random);
        return this;
    }

    public PayPassView setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void setDigits(boolean random) {
        List<String> digits = new ArrayList<>();
        for (int i = 1; i <= 10; i++) digits.add(String.valueOf(i % 10));
        if (random) Collections.shuffle(digits);
        for (int i = 0; i < digitKeys.size(); i++) digitKeys.get(i).setText(digits.get(i));
    }

    private void type(String digit) {
        if (typed.length() >= LENGTH) return;
        typed.append(digit);
        boxes.get(typed.length() - 1).setText("●");
        if (typed.length() == LENGTH && listener != null) listener.onPassFinish(typed.toString());
    }

    private void delete() {
        if (typed.length() == 0) return;
        boxes.get(typed.length() - 1).setText("");
        typed.deleteCharAt(typed.length() - 1);
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
