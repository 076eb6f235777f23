/*
 * A dialog in the MyDialog style that shows a supplied view, centred and three quarters of the
 * screen wide. onCreate sets the content and the two cancel flags, and onStart sizes the window
 * each time the dialog starts.
 */
package com.tornerio.lovcae.tools.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.mylibrary.tools.DensityUtil;
import com.tornerio.lovcae.R;

public class CommonDialog extends Dialog {
    private Context context;
    private View view;
    private boolean iscancelable;
    private boolean isBackCancelable;
    float heigtSize;
    String url = "";
    TextView  text_sure;
    /**
     * 自定义Dialog
     *
     * @param context      上下文
     * @param view         适配器View
     * @param iscancelable 物理back按钮是否可以
     * @param heightSize   高度的比例
     */
    public CommonDialog(Activity context, View view, boolean iscancelable, boolean isBackCancelable, float... heightSize) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        // Only the first heightSize value is stored.
        if (heightSize.length > 0) {
            heigtSize = heightSize[0];
        }
    }

    /**
     * Sets no content view; view stays null here.
     */
    public CommonDialog(Context context,  boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;

    }

    @Override
    protected void onStart() {
        super.onStart();
        Point point = DensityUtil.getScreenMetrics(context);
        Window window = this.getWindow();
        // 一定要设置Gravity
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For point.x of 1080 the width becomes (int)(1080 * 0.75) = 810; the height keeps the
        // window's own setting.
        layoutParams.width = (int) (point.x * 0.75);
        window.setAttributes(layoutParams);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // In Android's Dialog, setCanceledOnTouchOutside(true) also makes the dialog cancelable.
        // So when isBackCancelable is true the back button cancels too, even if iscancelable is
        // false. Calling setCancelable afterwards would change that.
        this.setCancelable(iscancelable);
        this.setCanceledOnTouchOutside(isBackCancelable);

    }


    /**
     * dialog关闭
     */
    public void dimiss() {
        // Closes the dialog by calling dismiss.
        dismiss();
    }
}
