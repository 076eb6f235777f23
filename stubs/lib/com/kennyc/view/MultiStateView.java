package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for MultiStateView (com.kennyc:multistateview), which no registry serves: only the members this app calls.
 * A FrameLayout whose XML children are the content (moved into an inner content frame after inflation). States: 0 content, 1 error, 2 empty, 3 loading. A view set
 * for a state with setView is shown instead of the content in that state; states without one get a plain default
 * (error and empty: a centred text, loading: a progress bar).
 */
public class MultiStateView extends FrameLayout {

    private final SparseArray<View> stateViews = new SparseArray<>();
    private final FrameLayout contentLayout;
    private int viewState = 0;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML 里的子 View 放进内容容器，切换状态时只显示/隐藏这个容器，不改子 View 自己的 visibility
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewAt(0);
            contentLayout.addView(child, params);
        }
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateVisibility();
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        if (state != 0 && stateViews.get(state) == null) {
            addStateView(defaultView(state), state);
        }
        updateVisibility();
    }

    /** 设置某个状态显示的 View */
    public void setView(View view, int state) {
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        addStateView(view, state);
        updateVisibility();
    }

    private void addStateView(View view, int state) {
        stateViews.put(state, view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View defaultView(int state) {
        if (state == 3) {
            ProgressBar progressBar = new ProgressBar(getContext());
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            return wrapper;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        text.setText(state == 1 ? "加载失败" : "暂无数据");
        return text;
    }

    private void updateVisibility() {
        contentLayout.setVisibility(viewState == 0 ? VISIBLE : GONE);
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == viewState ? VISIBLE : GONE);
        }
    }
}
