/*
 * A RadioButton with its check drawable removed and its text centred; the one-argument constructor
 * delegates to the two-argument one, so both get this setup.
 */
package com.tornerio.lovcae.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * 底部导航栏按钮：不显示圆点，文字居中，选中时变色
 */
public class BottomBarRadioButton extends RadioButton {

    public BottomBarRadioButton(Context context) {
        this(context, null);
    }

    public BottomBarRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
