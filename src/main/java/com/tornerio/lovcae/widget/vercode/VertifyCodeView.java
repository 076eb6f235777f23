/*
 * Six-digit code input: a row of six equal boxes lies under a transparent, number-only EditText of
 * the same size, which takes the taps and keystrokes. After every text change the watcher copies
 * one character into each box and clears the rest. It calls the listener whenever the text is
 * exactly six characters long.
 */
package com.tornerio.lovcae.widget.vercode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6位验证码输入框：一个透明的输入框盖在6个格子上，输满6位时回调
 */
public class VertifyCodeView extends FrameLayout {
    /**
     * Number of boxes and the input length limit; both the filter and the completion check use it.
     */
    private static final int COUNT = 6;
    private TextView[] cells = new TextView[COUNT];
    private VertifyCodeListener listener;

    public VertifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(22);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The margins are raw pixels, 6 on each side, so adjacent boxes sit 12 px apart.
            lp.setMargins(6, 0, 6, 0);
            row.addView(cell, lp);
            cells[i] = cell;
        }
        // The row is added before the EditText, so the EditText is drawn on top and receives
        // touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter stops input at six characters, so the text never exceeds the box count.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // Transparent text and background plus a hidden cursor leave only the boxes visible.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Example: after typing 123, boxes 0-2 show 1, 2 and 3 and boxes 3-5 are
                    // cleared; deleting a digit clears its box the same way.
                    cells[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time the length reaches six, including again after deleting and
                // retyping the last digit.
                if (s.length() == COUNT && listener != null) {
                    listener.onInputFinish(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVertifyCodeListener(VertifyCodeListener listener) {
        this.listener = listener;
    }

    public interface VertifyCodeListener {
        void onInputFinish(String code);
    }
}
