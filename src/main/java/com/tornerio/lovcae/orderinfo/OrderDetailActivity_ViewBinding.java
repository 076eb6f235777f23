/*
 * Binds OrderDetailActivity to its layout. The constructor assigns 27 activity fields from views
 * found by resource id and attaches debounced click listeners to five views, each forwarding to
 * the activity's onViewClicked(View). Four of those clickable views are also activity fields,
 * while the fifth, tvOrderDetailCallMaijia, is referenced only by this binding, which is why the
 * binding keeps its own copies of all five. unbind() reverses both steps and may run only once.
 */
package com.tornerio.lovcae.orderinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); the null check in unbind() depends on this to
     * reject a repeated call.
     */
    private OrderDetailActivity target;

    /**
     * Clickable views retained only so that unbind() can remove their listeners.
     */
    private View tvOrderDetailOrderCopyView;
    private View tvOrderDetailChakanView;
    private View tvOrderDetailCancelView;
    private View tvOrderDetailPayView;
    /**
     * A listener-only view for which the activity has no field.
     */
    private View tvOrderDetailCallMaijiaView;

    /**
     * Searches the whole window's decor view, so call this after the content view is set, or the
     * first required lookup throws.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is a required one, so a missing id or a view of the wrong class throws
     * IllegalStateException with the quoted field description in its message; binding stops there
     * with earlier assignments already made.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The status, address, price, time and list views are only assigned, and none of them
        // receives clicks through this binding.
        target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailStatus, "field 'tvOrderDetailStatus'", TextView.class);
        target.tvOrderDetailInfo = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailInfo, "field 'tvOrderDetailInfo'", TextView.class);
        target.tvOrderDetailAddInfoOth = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailAddInfoOth, "field 'tvOrderDetailAddInfoOth'", TextView.class);
        target.tvOrderDetailAddName = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailAddName, "field 'tvOrderDetailAddName'", TextView.class);
        target.tvOrderDetailAddInfoMy = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailAddInfoMy, "field 'tvOrderDetailAddInfoMy'", TextView.class);
        target.tvShopDetailBuyNowPrice = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPrice, "field 'tvShopDetailBuyNowPrice'", TextView.class);
        target.tvShopDetailBuyNowPriceYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceYouHuiQuan, "field 'tvShopDetailBuyNowPriceYouHuiQuan'", TextView.class);
        target.tvShopDetailBuyNowPricePingTai = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPricePingTai, "field 'tvShopDetailBuyNowPricePingTai'", TextView.class);
        target.tvShopDetailBuyNowPriceYunFei = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceYunFei, "field 'tvShopDetailBuyNowPriceYunFei'", TextView.class);
        target.tvOrderDetailOrderNubs = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderNubs, "field 'tvOrderDetailOrderNubs'", TextView.class);
        // This one is cast to RelativeLayout rather than TextView, so the layout must declare that
        // class or a subclass under this id.
        target.tlOrderDetailAddOth = Utils.findRequiredViewAsType(source, R.id.tlOrderDetailAddOth, "field 'tlOrderDetailAddOth'", RelativeLayout.class);
        target.tvOrderDetailOrderTitlePayTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderTitlePayTime, "field 'tvOrderDetailOrderTitlePayTime'", TextView.class);
        target.tvOrderDetailOrderTitleFaHuoTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderTitleFaHuoTime, "field 'tvOrderDetailOrderTitleFaHuoTime'", TextView.class);
        target.tvOrderDetailOrderTitleShouHuoTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderTitleShouHuoTime, "field 'tvOrderDetailOrderTitleShouHuoTime'", TextView.class);
        target.tvOrderDetailOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderCreateTime, "field 'tvOrderDetailOrderCreateTime'", TextView.class);
        target.tvOrderDetailOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderPayTime, "field 'tvOrderDetailOrderPayTime'", TextView.class);
        target.tvOrderDetailOrderFahuoTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderFahuoTime, "field 'tvOrderDetailOrderFahuoTime'", TextView.class);
        target.tvOrderDetailOrderShouhuoTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailOrderShouhuoTime, "field 'tvOrderDetailOrderShouhuoTime'", TextView.class);
        // Both lists arrive as plain RecyclerView; no adapter or layout manager is set here.
        target.rcSOrderDetailGoodList = Utils.findRequiredViewAsType(source, R.id.rcSOrderDetailGoodList, "field 'rcSOrderDetailGoodList'", RecyclerView.class);
        target.rcOrderDetailRecommondList = Utils.findRequiredViewAsType(source, R.id.rcOrderDetailRecommondList, "field 'rcOrderDetailRecommondList'", RecyclerView.class);
        target.tvShopDetailBuyAllPrice = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyAllPrice, "field 'tvShopDetailBuyAllPrice'", TextView.class);
        target.tvShopDetailBuyNowTitlePriceShifu = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowTitlePriceShifu, "field 'tvShopDetailBuyNowTitlePriceShifu'", TextView.class);
        target.tvShopDetailBuyNowPriceShifu = Utils.findRequiredViewAsType(source, R.id.tvShopDetailBuyNowPriceShifu, "field 'tvShopDetailBuyNowPriceShifu'", TextView.class);
        // Clickable and also needed by the activity, so it is found once, cast, stored in both the
        // activity field and tvOrderDetailOrderCopyView, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tvOrderDetailOrderCopy, "field 'tvOrderDetailOrderCopy' and method 'onViewClicked'");
        target.tvOrderDetailOrderCopy = Utils.castView(view, R.id.tvOrderDetailOrderCopy, "field 'tvOrderDetailOrderCopy'", TextView.class);
        tvOrderDetailOrderCopyView = view;
        // Every listener passes the clicked view to the same onViewClicked, so the handler has to
        // branch on the view id. The debouncing base class ignores a tap that arrives before the
        // previous click has been released on the main thread, so a quick double tap on, for
        // example, the pay view produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOrderDetailChakan, "field 'tvOrderDetailChakan' and method 'onViewClicked'");
        target.tvOrderDetailChakan = Utils.castView(view, R.id.tvOrderDetailChakan, "field 'tvOrderDetailChakan'", TextView.class);
        tvOrderDetailChakanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOrderDetailCancel, "field 'tvOrderDetailCancel' and method 'onViewClicked'");
        target.tvOrderDetailCancel = Utils.castView(view, R.id.tvOrderDetailCancel, "field 'tvOrderDetailCancel'", TextView.class);
        tvOrderDetailCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOrderDetailPay, "field 'tvOrderDetailPay' and method 'onViewClicked'");
        target.tvOrderDetailPay = Utils.castView(view, R.id.tvOrderDetailPay, "field 'tvOrderDetailPay'", TextView.class);
        tvOrderDetailPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The call view is bound for clicks only, with no cast, since there is no activity field
        // to receive it.
        view = Utils.findRequiredView(source, R.id.tvOrderDetailCallMaijia, "method 'onViewClicked'");
        tvOrderDetailCallMaijiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so dereferencing them later in
        // the activity throws NullPointerException.
        target.tvOrderDetailStatus = null;
        target.tvOrderDetailInfo = null;
        target.tvOrderDetailAddInfoOth = null;
        target.tvOrderDetailAddName = null;
        target.tvOrderDetailAddInfoMy = null;
        target.tvShopDetailBuyNowPrice = null;
        target.tvShopDetailBuyNowPriceYouHuiQuan = null;
        target.tvShopDetailBuyNowPricePingTai = null;
        target.tvShopDetailBuyNowPriceYunFei = null;
        target.tvOrderDetailOrderNubs = null;
        target.tlOrderDetailAddOth = null;
        target.tvOrderDetailOrderTitlePayTime = null;
        target.tvOrderDetailOrderTitleFaHuoTime = null;
        target.tvOrderDetailOrderTitleShouHuoTime = null;
        target.tvOrderDetailOrderCreateTime = null;
        target.tvOrderDetailOrderPayTime = null;
        target.tvOrderDetailOrderFahuoTime = null;
        target.tvOrderDetailOrderShouhuoTime = null;
        target.rcSOrderDetailGoodList = null;
        target.rcOrderDetailRecommondList = null;
        target.tvShopDetailBuyAllPrice = null;
        target.tvShopDetailBuyNowTitlePriceShifu = null;
        target.tvShopDetailBuyNowPriceShifu = null;
        target.tvOrderDetailOrderCopy = null;
        target.tvOrderDetailChakan = null;
        target.tvOrderDetailCancel = null;
        target.tvOrderDetailPay = null;

        // Setting the listener to null removes the anonymous class that holds the activity, so the
        // view no longer references it; the call view is cleared here too even though it never had
        // an activity field.
        tvOrderDetailOrderCopyView.setOnClickListener(null);
        tvOrderDetailOrderCopyView = null;
        tvOrderDetailChakanView.setOnClickListener(null);
        tvOrderDetailChakanView = null;
        tvOrderDetailCancelView.setOnClickListener(null);
        tvOrderDetailCancelView = null;
        tvOrderDetailPayView.setOnClickListener(null);
        tvOrderDetailPayView = null;
        tvOrderDetailCallMaijiaView.setOnClickListener(null);
        tvOrderDetailCallMaijiaView = null;
    }
}
