/*
 * Wires AferSailInpuExpActivity to its layout. The constructor looks up the seven annotated views
 * by id and stores them in the activity's fields. It also attaches debounced click listeners that
 * forward the photo row and the confirm button to onViewClicked. unbind reverses this by nulling
 * the fields and detaching both listeners, and it may be called once.
 */
package com.tornerio.lovcae.aftersalemodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class AferSailInpuExpActivity_ViewBinding implements Unbinder {
    private AferSailInpuExpActivity target;

    private View rlAfterSailInfoPicView;
    private View tvAfterSailInfoConfirmView;

    @UiThread
    public AferSailInpuExpActivity_ViewBinding(AferSailInpuExpActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the content set
        // through layoutId.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AferSailInpuExpActivity_ViewBinding(final AferSailInpuExpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // names the field in the message.
        target.llAfterSailInfoPic = Utils.findRequiredViewAsType(source, R.id.llAfterSailInfoPic, "field 'llAfterSailInfoPic'", LinearLayout.class);
        target.ivAfterSailInfoImg = Utils.findRequiredViewAsType(source, R.id.ivAfterSailInfoImg, "field 'ivAfterSailInfoImg'", ImageView.class);
        target.etAfterSailExp = Utils.findRequiredViewAsType(source, R.id.rtAfterSailExp, "field 'etAfterSailExp'", EditText.class);
        target.etAfterSailExpOrder = Utils.findRequiredViewAsType(source, R.id.etAfterSailExpOrder, "field 'etAfterSailExpOrder'", EditText.class);
        target.etAfterSailPhone = Utils.findRequiredViewAsType(source, R.id.etAfterSailPhone, "field 'etAfterSailPhone'", EditText.class);
        target.tvOrderDetailAddName = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailAddName, "field 'tvOrderDetailAddName'", TextView.class);
        target.tvOrderDetailAddInfoMy = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailAddInfoMy, "field 'tvOrderDetailAddInfoMy'", TextView.class);
        // The photo row has no field in the activity; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.rlAfterSailInfoPic, "method 'onViewClicked'");
        this.rlAfterSailInfoPicView = view;
        // DebouncingOnClickListener ignores taps that arrive before it re-enables after a click,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAfterSailInfoConfirm, "method 'onViewClicked'");
        this.tvAfterSailInfoConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AferSailInpuExpActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAfterSailInfoPic = null;
        target.ivAfterSailInfoImg = null;
        target.etAfterSailExp = null;
        target.etAfterSailExpOrder = null;
        target.etAfterSailPhone = null;
        target.tvOrderDetailAddName = null;
        target.tvOrderDetailAddInfoMy = null;

        // Detaching the listeners drops the references they hold back to the activity through the
        // anonymous classes.
        this.rlAfterSailInfoPicView.setOnClickListener(null);
        this.rlAfterSailInfoPicView = null;
        this.tvAfterSailInfoConfirmView.setOnClickListener(null);
        this.tvAfterSailInfoConfirmView = null;
    }
}
