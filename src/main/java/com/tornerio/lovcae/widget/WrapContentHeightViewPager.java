/*
 * A ViewPager whose height follows the registered root view of the current page. Pages register
 * their views with setObjectForPosition. onMeasure measures the current page's view with unlimited
 * height and fixes the pager to that height. resetHeight switches the current index and writes the
 * last measured height into the layout params, which triggers a new layout.
 */
package com.tornerio.lovcae.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页变化的 ViewPager (放在 ScrollView 里用), 各页通过 setObjectForPosition 登记自己的根布局
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Index of the page whose view sets the height; starts at 0.
     */
    private int current;
    /**
     * Last height measured in onMeasure, reused by resetHeight.
     */
    private int height = 0;
    private Map<Integer, View> childrenViews = new HashMap<>();

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no view registered for current, the pager measures with the spec it was given.
        View child = childrenViews.get(current);
        if (child != null) {
            // UNSPECIFIED lets the child report its full content height, e.g. 1200 px, which then
            // becomes an EXACTLY spec for the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切换到 position 页后按该页重新计算高度
     */
    public void resetHeight(int position) {
        // current is updated even when no view is registered for position.
        current = position;
        if (childrenViews.get(position) != null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                // height still holds the previous measure here; setLayoutParams requests a layout,
                // and the onMeasure that follows measures the new page.
                params.height = height;
            }
            setLayoutParams(params);
        }
    }

    /**
     * 登记第 position 页的根布局
     */
    public void setObjectForPosition(View view, int position) {
        childrenViews.put(position, view);
    }
}
