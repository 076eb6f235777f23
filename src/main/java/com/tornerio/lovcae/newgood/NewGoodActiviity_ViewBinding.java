/*
 * Wires NewGoodActiviity to its layout. The constructor finds each required view by resource id,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners that
 * all forward to the activity's single onViewClicked(View). Every view that carries a listener is
 * also kept in this object's own fields, because unbind() needs them to detach the listeners, even
 * where the activity has no field of its own, as with the back view. Construct this once the
 * content view is in place, and call unbind() at most once afterwards, since a second call throws.
 */
package com.tornerio.lovcae.newgood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;

public class NewGoodActiviity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and nulled by unbind(), which treats a null value
     * as proof of an earlier call and throws.
     */
    private NewGoodActiviity target;

    /**
     * Views holding a click listener, kept here so unbind() can clear each listener; each is
     * assigned exactly once in the constructor.
     */
    private View ivNewGoodGood1View;
    private View tvNewGoodGoodName1View;
    private View ivNewGoodGood2View;
    private View tvNewGoodGoodName2View;
    private View ivNewGoodRecoomondShopImg1View;
    private View ivNewGoodRecoomondShopImg2View;
    private View ivNewGoodRecoomondShopImg3View;
    private View ivNewGoodRecoomondShopImg4View;
    private View tvNewGoodGoodinfo1View;
    private View tvNewGoodGoodinfo2View;
    /**
     * The back view has no matching field on the activity, so this is the only reference the
     * binding holds for it.
     */
    private View vNewGoodBackView;

    /**
     * Uses the activity's window decor view as the root, so every id below is searched in the
     * whole window; the layout must already be set, because an id that cannot be found makes the
     * required lookup throw.
     */
    @UiThread
    public NewGoodActiviity_ViewBinding(NewGoodActiviity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written, and the first id that is absent or of the wrong class
     * throws IllegalStateException naming the field, with earlier fields already assigned and
     * earlier listeners already attached. target is final so the anonymous listeners can capture
     * it; they call this parameter, not the field that unbind() clears.
     */
    @UiThread
    public NewGoodActiviity_ViewBinding(final NewGoodActiviity target, View source) {
        this.target = target;

        View view;
        // Views that receive no clicks are found and cast in one call and get no listener.
        target.bnShopDetailBanner = Utils.findRequiredViewAsType(source, R.id.bnShopDetailBanner, "field 'bnShopDetailBanner'", MZBannerView.class);
        // For a clickable view the lookup and the cast are two steps, so one reference serves the
        // activity field, the binding's own field and the listener; the description names both the
        // field and the method so an error message points at either use.
        view = Utils.findRequiredView(source, R.id.ivNewGoodGood1, "field 'ivNewGoodGood1' and method 'onViewClicked'");
        target.ivNewGoodGood1 = Utils.castView(view, R.id.ivNewGoodGood1, "field 'ivNewGoodGood1'", ImageView.class);
        ivNewGoodGood1View = view;
        // The debouncing base class disables all debouncing listeners on a click until a task
        // posted to the main thread re-enables them, so a rapid double tap reaches onViewClicked
        // once. Because every listener here calls that same method, the handler has to branch on
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The month and day text views get no listener, so taps on them never reach onViewClicked.
        target.tvNewGoodMonth1 = Utils.findRequiredViewAsType(source, R.id.tvNewGoodMonth1, "field 'tvNewGoodMonth1'", TextView.class);
        target.tvNewGoodDay1 = Utils.findRequiredViewAsType(source, R.id.tvNewGoodDay1, "field 'tvNewGoodDay1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNewGoodGoodName1, "field 'tvNewGoodGoodName1' and method 'onViewClicked'");
        target.tvNewGoodGoodName1 = Utils.castView(view, R.id.tvNewGoodGoodName1, "field 'tvNewGoodGoodName1'", TextView.class);
        tvNewGoodGoodName1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNewGoodGood2, "field 'ivNewGoodGood2' and method 'onViewClicked'");
        target.ivNewGoodGood2 = Utils.castView(view, R.id.ivNewGoodGood2, "field 'ivNewGoodGood2'", ImageView.class);
        ivNewGoodGood2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvNewGoodMonth2 = Utils.findRequiredViewAsType(source, R.id.tvNewGoodMonth2, "field 'tvNewGoodMonth2'", TextView.class);
        target.tvNewGoodDay2 = Utils.findRequiredViewAsType(source, R.id.tvNewGoodDay2, "field 'tvNewGoodDay2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNewGoodGoodName2, "field 'tvNewGoodGoodName2' and method 'onViewClicked'");
        target.tvNewGoodGoodName2 = Utils.castView(view, R.id.tvNewGoodGoodName2, "field 'tvNewGoodGoodName2'", TextView.class);
        tvNewGoodGoodName2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four recommended-shop images are cast to RoundedImageView; a layout that declares a
        // plain ImageView under these ids fails the cast check when the binding is built.
        view = Utils.findRequiredView(source, R.id.ivNewGoodRecoomondShopImg1, "field 'ivNewGoodRecoomondShopImg1' and method 'onViewClicked'");
        target.ivNewGoodRecoomondShopImg1 = Utils.castView(view, R.id.ivNewGoodRecoomondShopImg1, "field 'ivNewGoodRecoomondShopImg1'", RoundedImageView.class);
        ivNewGoodRecoomondShopImg1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each price text view is looked up right after its image and is only assigned, so slots 1
        // to 4 pair an image that reacts to clicks with a price that does not.
        target.ivNewGoodRecoomondShopPrice1 = Utils.findRequiredViewAsType(source, R.id.ivNewGoodRecoomondShopPrice1, "field 'ivNewGoodRecoomondShopPrice1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivNewGoodRecoomondShopImg2, "field 'ivNewGoodRecoomondShopImg2' and method 'onViewClicked'");
        target.ivNewGoodRecoomondShopImg2 = Utils.castView(view, R.id.ivNewGoodRecoomondShopImg2, "field 'ivNewGoodRecoomondShopImg2'", RoundedImageView.class);
        ivNewGoodRecoomondShopImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivNewGoodRecoomondShopPrice2 = Utils.findRequiredViewAsType(source, R.id.ivNewGoodRecoomondShopPrice2, "field 'ivNewGoodRecoomondShopPrice2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivNewGoodRecoomondShopImg3, "field 'ivNewGoodRecoomondShopImg3' and method 'onViewClicked'");
        target.ivNewGoodRecoomondShopImg3 = Utils.castView(view, R.id.ivNewGoodRecoomondShopImg3, "field 'ivNewGoodRecoomondShopImg3'", RoundedImageView.class);
        ivNewGoodRecoomondShopImg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivNewGoodRecoomondShopPrice3 = Utils.findRequiredViewAsType(source, R.id.ivNewGoodRecoomondShopPrice3, "field 'ivNewGoodRecoomondShopPrice3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivNewGoodRecoomondShopImg4, "field 'ivNewGoodRecoomondShopImg4' and method 'onViewClicked'");
        target.ivNewGoodRecoomondShopImg4 = Utils.castView(view, R.id.ivNewGoodRecoomondShopImg4, "field 'ivNewGoodRecoomondShopImg4'", RoundedImageView.class);
        ivNewGoodRecoomondShopImg4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivNewGoodRecoomondShopPrice4 = Utils.findRequiredViewAsType(source, R.id.ivNewGoodRecoomondShopPrice4, "field 'ivNewGoodRecoomondShopPrice4'", TextView.class);
        // The list and the scroll container are only assigned; nothing here sets an adapter,
        // layout manager or scroll listener on them.
        target.rcNewGoodRewcommonds = Utils.findRequiredViewAsType(source, R.id.rcNewGoodRewcommonds, "field 'rcNewGoodRewcommonds'", RecyclerView.class);
        target.svShopDetailMainScroll = Utils.findRequiredViewAsType(source, R.id.svShopDetailMainScroll, "field 'svShopDetailMainScroll'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvNewGoodGoodinfo1, "field 'tvNewGoodGoodinfo1' and method 'onViewClicked'");
        target.tvNewGoodGoodinfo1 = Utils.castView(view, R.id.tvNewGoodGoodinfo1, "field 'tvNewGoodGoodinfo1'", TextView.class);
        tvNewGoodGoodinfo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNewGoodGoodinfo2, "field 'tvNewGoodGoodinfo2' and method 'onViewClicked'");
        target.tvNewGoodGoodinfo2 = Utils.castView(view, R.id.tvNewGoodGoodinfo2, "field 'tvNewGoodGoodinfo2'", TextView.class);
        tvNewGoodGoodinfo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only a listener is bound here: the description names just the method, there is no cast,
        // and the view is held solely in vNewGoodBackView.
        view = Utils.findRequiredView(source, R.id.vNewGoodBack, "method 'onViewClicked'");
        vNewGoodBackView = view;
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
        NewGoodActiviity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are cleared the activity no longer reaches into the view tree, and any
        // later dereference of them in the activity throws NullPointerException.
        target.bnShopDetailBanner = null;
        target.ivNewGoodGood1 = null;
        target.tvNewGoodMonth1 = null;
        target.tvNewGoodDay1 = null;
        target.tvNewGoodGoodName1 = null;
        target.ivNewGoodGood2 = null;
        target.tvNewGoodMonth2 = null;
        target.tvNewGoodDay2 = null;
        target.tvNewGoodGoodName2 = null;
        target.ivNewGoodRecoomondShopImg1 = null;
        target.ivNewGoodRecoomondShopPrice1 = null;
        target.ivNewGoodRecoomondShopImg2 = null;
        target.ivNewGoodRecoomondShopPrice2 = null;
        target.ivNewGoodRecoomondShopImg3 = null;
        target.ivNewGoodRecoomondShopPrice3 = null;
        target.ivNewGoodRecoomondShopImg4 = null;
        target.ivNewGoodRecoomondShopPrice4 = null;
        target.rcNewGoodRewcommonds = null;
        target.svShopDetailMainScroll = null;
        target.tvNewGoodGoodinfo1 = null;
        target.tvNewGoodGoodinfo2 = null;

        // Removing each listener breaks the link from the view back to the activity captured by
        // the anonymous class, and then the binding drops its own reference; the back view is
        // cleared here too even though it never had an activity field.
        ivNewGoodGood1View.setOnClickListener(null);
        ivNewGoodGood1View = null;
        tvNewGoodGoodName1View.setOnClickListener(null);
        tvNewGoodGoodName1View = null;
        ivNewGoodGood2View.setOnClickListener(null);
        ivNewGoodGood2View = null;
        tvNewGoodGoodName2View.setOnClickListener(null);
        tvNewGoodGoodName2View = null;
        ivNewGoodRecoomondShopImg1View.setOnClickListener(null);
        ivNewGoodRecoomondShopImg1View = null;
        ivNewGoodRecoomondShopImg2View.setOnClickListener(null);
        ivNewGoodRecoomondShopImg2View = null;
        ivNewGoodRecoomondShopImg3View.setOnClickListener(null);
        ivNewGoodRecoomondShopImg3View = null;
        ivNewGoodRecoomondShopImg4View.setOnClickListener(null);
        ivNewGoodRecoomondShopImg4View = null;
        tvNewGoodGoodinfo1View.setOnClickListener(null);
        tvNewGoodGoodinfo1View = null;
        tvNewGoodGoodinfo2View.setOnClickListener(null);
        tvNewGoodGoodinfo2View = null;
        vNewGoodBackView.setOnClickListener(null);
        vNewGoodBackView = null;
    }
}
