/*
 * A dialog that shows a caller-supplied view at the bottom of the screen with the
 * BottomDialogTheme style. The constructor only stores the view and the two cancel flags. onCreate
 * applies them, docks the window to the bottom and sets its width to the x value returned by
 * DensityUtil.getScreenMetrics.
 */
package com.tornerio.lovcae.tools.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.mylibrary.tools.DensityUtil;
import com.tornerio.lovcae.R;

/**
 * 底部弹出的Dialog
 */
public class BottomDialog extends Dialog {
    private Activity context;
    private View view;
    private boolean iscancelable;
    private boolean isBackCancelable;

    /**
     * @param context          上下文
     * @param view             显示的View
     * @param iscancelable     物理back按钮是否可以关闭
     * @param isBackCancelable 点击外部是否可以关闭
     */
    public BottomDialog(Activity context, View view, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.BottomDialogTheme);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content and flags are applied here rather than in the constructor, so they take effect
        // when the dialog is first created.
        setContentView(view);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Point point = DensityUtil.getScreenMetrics(context);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the width is changed; the height keeps the window's existing value.
        layoutParams.width = point.x;
        window.setAttributes(layoutParams);
    }
}
