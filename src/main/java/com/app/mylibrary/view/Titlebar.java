/*
 * A RelativeLayout that keeps the parent's width rule but always measures and lays out its
 * children at an exact 88-pixel height.
 */
package com.app.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Titlebar extends RelativeLayout {
    Context context;

    public Titlebar(Context context) {
        super(context);
        this.context = context;
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public Titlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // fixed height of 88px
        int heighSpec = MeasureSpec.makeMeasureSpec(88, MeasureSpec.EXACTLY);
        // Children are measured against this forced spec, and super's result replaces the
        // dimensions set above; the value is raw pixels, so the bar's physical height shrinks on
        // denser screens.
        super.onMeasure(widthMeasureSpec, heighSpec);

    }
}
