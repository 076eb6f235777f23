/*
 * Waits for a view's next global layout and reports its width and height once.
 */
package com.tornerio.lovcae.tools;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View 相关
 */
public class ViewUtil {

    /**
     * 等 view 布局完成后回调一次它的宽高
     */
    public static void getViewWidth(final View view, final OnViewListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so later layouts do not call back again; sizes
                // read here come from the finished layout, not the zeros seen before it.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onView(view.getWidth(), view.getHeight());
            }
        });
    }

    public interface OnViewListener {
        void onView(int width, int height);
    }
}
