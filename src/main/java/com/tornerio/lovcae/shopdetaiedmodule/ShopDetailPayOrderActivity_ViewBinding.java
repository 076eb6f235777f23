/*
 * Connects ShopDetailPayOrderActivity's annotated fields to the views in its layout and routes
 * clicks on the buy button to its onClick. The constructor looks up the three views, fails if any
 * is missing or of the wrong type, and attaches a debouncing click listener. unbind reverses these
 * steps and may be called only once.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class ShopDetailPayOrderActivity_ViewBinding implements Unbinder {
    private ShopDetailPayOrderActivity target;

    private View buyNowView;

    @UiThread
    public ShopDetailPayOrderActivity_ViewBinding(ShopDetailPayOrderActivity target) {
        // When no source view is given, the search covers the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailPayOrderActivity_ViewBinding(final ShopDetailPayOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvShopDetailBuyNowBottomBuy, "field 'tvShopDetailBuyNowBottomBuy' and method 'onClick'");
        target.tvShopDetailBuyNowBottomBuy = Utils.castView(view, R.id.tvShopDetailBuyNowBottomBuy, "field 'tvShopDetailBuyNowBottomBuy'", TextView.class);
        // The view is kept here so unbind can still detach the listener after the target's field
        // has been set to null.
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPayOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvPayOrderPrice, "field 'tvPayOrderPrice'", TextView.class);
        target.tvPayOrderTime = Utils.findRequiredViewAsType(source, R.id.tvPayOrderTime, "field 'tvPayOrderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailPayOrderActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopDetailBuyNowBottomBuy = null;
        target.tvPayOrderPrice = null;
        target.tvPayOrderTime = null;

        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}
