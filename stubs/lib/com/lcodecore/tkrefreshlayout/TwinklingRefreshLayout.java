package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry serves: only the members
 * this app calls. A RelativeLayout around the content; dragging up while the content cannot scroll further down
 * starts a load-more (listener.onLoadMore), finishLoadmore() ends it.
 * The content is the first child. Pull-to-refresh is not implemented (the app always turns it off).
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private boolean enableLoadmore = true;
    private boolean loading;
    private RefreshListenerAdapter listener;
    private final int touchSlop;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 下拉刷新没有实现，开关无效果 */
    public void setEnableRefresh(boolean enableRefresh) {
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    /** 结束加载更多 */
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指上滑且内容已到底部
                if (enableLoadmore && !loading && listener != null
                        && downY - ev.getY() > touchSlop && !canContentScrollDown()) {
                    loading = true;
                    listener.onLoadMore(this);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canContentScrollDown() {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        return content.canScrollVertically(1);
    }
}
