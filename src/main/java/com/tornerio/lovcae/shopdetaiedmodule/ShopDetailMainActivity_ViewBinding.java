/*
 * Connects the views of a ShopDetailMainActivity's layout to that activity's fields, and sends
 * clicks on nineteen of those views to the activity's single onClick method. The constructor finds
 * each view under a root view and casts it to the field's declared type. It stores the result on
 * the target. For each clickable view it also keeps a private reference and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this: it nulls
 * every activity field the constructor set, clears every listener and drops its own references.
 * Because target is cleared first, unbind can succeed only once per binding.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.donkingliang.labels.LabelsView;
import com.zhouwei.mzbanner.MZBannerView;

public class ShopDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null value also marks the
   * binding as already cleared.
   */
  private ShopDetailMainActivity target;

  /**
   * Each view2131... field holds a view that received a click listener, so unbind can detach that
   * listener later without going through the activity's fields, which unbind nulls first.
   */
  private View view2131231024;

  private View view2131231070;

  private View view2131231071;

  private View view2131231072;

  private View view2131231025;

  private View view2131231108;

  private View view2131231068;

  private View view2131231557;

  private View view2131231008;

  private View view2131231526;

  private View view2131231524;

  private View view2131231721;

  private View view2131231006;

  private View view2131231004;

  private View view2131231005;

  /**
   * This field and the next three hold views that are bound only for clicks and have no field on
   * the activity, so these references are the only way unbind can reach them to detach their
   * listeners.
   */
  private View view2131231062;

  private View view2131231063;

  private View view2131231064;

  private View view2131231065;

  /**
   * Searches the activity's whole window through its decor view, so it must run after the content
   * view has been set, or the required lookups below throw.
   */
  @UiThread
  public ShopDetailMainActivity_ViewBinding(ShopDetailMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup against source. A view that is missing or of the wrong type stops
   * construction with an exception partway through, and the fields already assigned on target stay
   * set.
   */
  @UiThread
  public ShopDetailMainActivity_ViewBinding(final ShopDetailMainActivity target, View source) {
    // Kept before any lookup so unbind has the activity to clear; it is the only state besides the
    // clickable-view references.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and
    // castView throws when the view is not the expected class. The quoted description text is what
    // those messages report, naming the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ivShopDetailTitleShare, "field 'ivShopDetailTitleShare' and method 'onClick'");
    target.ivShopDetailTitleShare = Utils.castView(view, R.id.ivShopDetailTitleShare, "field 'ivShopDetailTitleShare'", ImageView.class);
    // The same view object is stored on the activity and here, so that unbind can still reach it
    // after the activity field has been nulled.
    view2131231024 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any of
    // these listeners is still being handled in the same frame. A fast double tap, or taps on two
    // bound views at once, therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes the clicked view to the same target.onClick.
        // Any different behaviour per view can only come from the view object, for example its id,
        // that is passed in.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the find and the cast in one call; it is used for views that
    // need a field but get no click listener.
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    target.rcShopDetailGradeList = Utils.findRequiredViewAsType(source, R.id.rcShopDetailGradeList, "field 'rcShopDetailGradeList'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The three title layouts llShopDetailTitle1 to 3 each get their own listener. All three
    // funnel into the one onClick, so a tap on any of them is told apart only by the view it
    // passes.
    view = Utils.findRequiredView(source, R.id.llShopDetailTitle1, "field 'llShopDetailTitle1' and method 'onClick'");
    target.llShopDetailTitle1 = Utils.castView(view, R.id.llShopDetailTitle1, "field 'llShopDetailTitle1'", LinearLayout.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShopDetailTitle2, "field 'llShopDetailTitle2' and method 'onClick'");
    target.llShopDetailTitle2 = Utils.castView(view, R.id.llShopDetailTitle2, "field 'llShopDetailTitle2'", LinearLayout.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShopDetailTitle3, "field 'llShopDetailTitle3' and method 'onClick'");
    target.llShopDetailTitle3 = Utils.castView(view, R.id.llShopDetailTitle3, "field 'llShopDetailTitle3'", LinearLayout.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text and image pairs that sit with the three title layouts are bound for the activity to
    // update, but they get no click handling of their own here.
    target.tvShopDetailTitle1 = Utils.findRequiredViewAsType(source, R.id.tvShopDetailTitle1, "field 'tvShopDetailTitle1'", TextView.class);
    target.ivShopDetailTitleDes1 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailTitleDes1, "field 'ivShopDetailTitleDes1'", ImageView.class);
    target.tvShopDetailTitle2 = Utils.findRequiredViewAsType(source, R.id.tvShopDetailTitle2, "field 'tvShopDetailTitle2'", TextView.class);
    target.ivShopDetailTitleDes2 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailTitleDes2, "field 'ivShopDetailTitleDes2'", ImageView.class);
    target.tvShopDetailTitle3 = Utils.findRequiredViewAsType(source, R.id.tvShopDetailTitle3, "field 'tvShopDetailTitle3'", TextView.class);
    target.ivShopDetailTitleDes3 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailTitleDes3, "field 'ivShopDetailTitleDes3'", ImageView.class);
    target.rlShopDetailTitleMainLayout = Utils.findRequiredViewAsType(source, R.id.rlShopDetailTitleMainLayout, "field 'rlShopDetailTitleMainLayout'", RelativeLayout.class);
    target.ivBackDown = Utils.findRequiredViewAsType(source, R.id.ivBackDown, "field 'ivBackDown'", ImageView.class);
    // A second share image with its own listener. Together with ivShopDetailTitleShare, that makes
    // two separate views reporting to the same onClick.
    view = Utils.findRequiredView(source, R.id.ivShopDetailTitleShareDown, "field 'ivShopDetailTitleShareDown' and method 'onClick'");
    target.ivShopDetailTitleShareDown = Utils.castView(view, R.id.ivShopDetailTitleShareDown, "field 'ivShopDetailTitleShareDown'", ImageView.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container and the banner come from support and third-party libraries; the cast
    // checks that the layout really uses those classes rather than a plain View.
    target.svShopDetailMainScroll = Utils.findRequiredViewAsType(source, R.id.svShopDetailMainScroll, "field 'svShopDetailMainScroll'", NestedScrollView.class);
    target.bnShopDetailBanner = Utils.findRequiredViewAsType(source, R.id.bnShopDetailBanner, "field 'bnShopDetailBanner'", MZBannerView.class);
    target.lvShopIndoMainLayout = Utils.findRequiredViewAsType(source, R.id.lvShopIndoMainLayout, "field 'lvShopIndoMainLayout'", LinearLayout.class);
    target.lvShopIndoRecommondLayout = Utils.findRequiredViewAsType(source, R.id.lvShopIndoRecommondLayout, "field 'lvShopIndoRecommondLayout'", LinearLayout.class);
    target.rcShopDetailImgList = Utils.findRequiredViewAsType(source, R.id.rcShopDetailImgList, "field 'rcShopDetailImgList'", RecyclerView.class);
    // A clickable container; the layout it wraps is exposed as a LinearLayout, and taps on it go
    // to onClick like the rest.
    view = Utils.findRequiredView(source, R.id.lvShopDetailOnSailLayout, "field 'lvShopDetailOnSailLayout' and method 'onClick'");
    target.lvShopDetailOnSailLayout = Utils.castView(view, R.id.lvShopDetailOnSailLayout, "field 'lvShopDetailOnSailLayout'", LinearLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShopDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.llShopDetailBottomLayout, "field 'llShopDetailBottomLayout'", LinearLayout.class);
    target.lvShopDetailAddressLayout = Utils.findRequiredViewAsType(source, R.id.lvShopDetailAddressLayout, "field 'lvShopDetailAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llShopDetailGradeLayout, "field 'llShopDetailGradeLayout' and method 'onClick'");
    target.llShopDetailGradeLayout = Utils.castView(view, R.id.llShopDetailGradeLayout, "field 'llShopDetailGradeLayout'", LinearLayout.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LabelsView from a third-party library; it gets only a typed field here and no listener.
    target.lsvShopDetailGrade = Utils.findRequiredViewAsType(source, R.id.lsvShopDetailGrade, "field 'lsvShopDetailGrade'", LabelsView.class);
    // Bound with findRequiredView and no cast, so any View subclass with this id is accepted and
    // the field is typed as plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // A TextView that is both stored and clickable, following the same find, cast, store and
    // listen sequence as the image buttons.
    view = Utils.findRequiredView(source, R.id.tvShopDetailStopType, "field 'tvShopDetailStopType' and method 'onClick'");
    target.tvShopDetailStopType = Utils.castView(view, R.id.tvShopDetailStopType, "field 'tvShopDetailStopType'", TextView.class);
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvShopDetailTitle, "field 'tvShopDetailTitle'", TextView.class);
    // The WebView is only looked up here; what it loads and how it is configured is left to the
    // activity.
    target.wvShopDetailWebInfo = Utils.findRequiredViewAsType(source, R.id.wvShopDetailWebInfo, "field 'wvShopDetailWebInfo'", WebView.class);
    target.tvShopDetailShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopDetailShopPrice, "field 'tvShopDetailShopPrice'", TextView.class);
    target.tvShopDetailShopOriginPrice = Utils.findRequiredViewAsType(source, R.id.tvShopDetailShopOriginPrice, "field 'tvShopDetailShopOriginPrice'", TextView.class);
    target.tvShopDetailShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopDetailShopTitle, "field 'tvShopDetailShopTitle'", TextView.class);
    target.tvShopDetailShopIntro = Utils.findRequiredViewAsType(source, R.id.tvShopDetailShopIntro, "field 'tvShopDetailShopIntro'", TextView.class);
    // A clickable image. The container llShopDetailCollection, bound near the end of the
    // constructor, also forwards clicks to onClick, so the activity receives whichever of the two
    // views the touch is dispatched to.
    view = Utils.findRequiredView(source, R.id.ivShopDetailCollection, "field 'ivShopDetailCollection' and method 'onClick'");
    target.ivShopDetailCollection = Utils.castView(view, R.id.ivShopDetailCollection, "field 'ivShopDetailCollection'", ImageView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nine views bound in three groups of image, title and price. Only the Img views are
    // ImageView; the Title and Price views are cast to TextView despite their prefix.
    target.ivShopDetailRecommoendImg1 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendImg1, "field 'ivShopDetailRecommoendImg1'", ImageView.class);
    target.ivShopDetailRecommoendTitle1 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendTitle1, "field 'ivShopDetailRecommoendTitle1'", TextView.class);
    target.ivShopDetailRecommoendPrice1 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendPrice1, "field 'ivShopDetailRecommoendPrice1'", TextView.class);
    target.ivShopDetailRecommoendImg2 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendImg2, "field 'ivShopDetailRecommoendImg2'", ImageView.class);
    target.ivShopDetailRecommoendTitle2 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendTitle2, "field 'ivShopDetailRecommoendTitle2'", TextView.class);
    target.ivShopDetailRecommoendPrice2 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendPrice2, "field 'ivShopDetailRecommoendPrice2'", TextView.class);
    target.ivShopDetailRecommoendImg3 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendImg3, "field 'ivShopDetailRecommoendImg3'", ImageView.class);
    target.ivShopDetailRecommoendTitle3 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendTitle3, "field 'ivShopDetailRecommoendTitle3'", TextView.class);
    target.ivShopDetailRecommoendPrice3 = Utils.findRequiredViewAsType(source, R.id.ivShopDetailRecommoendPrice3, "field 'ivShopDetailRecommoendPrice3'", TextView.class);
    // Plain layout reference with no listener; the activity uses it only as a field.
    target.lvShopDetailInfoLayout = Utils.findRequiredViewAsType(source, R.id.lvShopDetailInfoLayout, "field 'lvShopDetailInfoLayout'", LinearLayout.class);
    // The buy-now text and, further down, the add-to-cart text are clickable TextViews; their
    // listeners work the same way as those on image buttons.
    view = Utils.findRequiredView(source, R.id.tvShopDetailBuyNow, "field 'tvShopDetailBuyNow' and method 'onClick'");
    target.tvShopDetailBuyNow = Utils.castView(view, R.id.tvShopDetailBuyNow, "field 'tvShopDetailBuyNow'", TextView.class);
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four TextViews whose field names start with an upper-case letter; they are assigned exactly
    // as the other typed lookups are.
    target.ShopDetailCoupon1 = Utils.findRequiredViewAsType(source, R.id.ShopDetailCoupon1, "field 'ShopDetailCoupon1'", TextView.class);
    target.ShopDetailCoupon2 = Utils.findRequiredViewAsType(source, R.id.ShopDetailCoupon2, "field 'ShopDetailCoupon2'", TextView.class);
    target.ShopDetailAmount = Utils.findRequiredViewAsType(source, R.id.ShopDetailAmount, "field 'ShopDetailAmount'", TextView.class);
    target.ShopDetailPresent = Utils.findRequiredViewAsType(source, R.id.ShopDetailPresent, "field 'ShopDetailPresent'", TextView.class);
    target.tvShopDetailCoupon = Utils.findRequiredViewAsType(source, R.id.tvShopDetailCoupon, "field 'tvShopDetailCoupon'", TextView.class);
    target.llShopDetailCoupon = Utils.findRequiredViewAsType(source, R.id.llShopDetailCoupon, "field 'llShopDetailCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShopDetailAddCar, "field 'tvShopDetailAddCar' and method 'onClick'");
    target.tvShopDetailAddCar = Utils.castView(view, R.id.tvShopDetailAddCar, "field 'tvShopDetailAddCar'", TextView.class);
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name tvtvBuyNowAddressNote is used exactly as written in both the id and the field, so a
    // rename has to change both together.
    view = Utils.findRequiredView(source, R.id.tvtvBuyNowAddressNote, "field 'tvtvBuyNowAddressNote' and method 'onClick'");
    target.tvtvBuyNowAddressNote = Utils.castView(view, R.id.tvtvBuyNowAddressNote, "field 'tvtvBuyNowAddressNote'", TextView.class);
    view2131231721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three bottom-bar images are bound one after another; each gets its own stored reference
    // and listener, and all of them report to the shared onClick.
    view = Utils.findRequiredView(source, R.id.ivShopDetailBottomKefu, "field 'ivShopDetailBottomKefu' and method 'onClick'");
    target.ivShopDetailBottomKefu = Utils.castView(view, R.id.ivShopDetailBottomKefu, "field 'ivShopDetailBottomKefu'", ImageView.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShopDetailBottomDianPu, "field 'ivShopDetailBottomDianPu' and method 'onClick'");
    target.ivShopDetailBottomDianPu = Utils.castView(view, R.id.ivShopDetailBottomDianPu, "field 'ivShopDetailBottomDianPu'", ImageView.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShopDetailBottomGouWuChe, "field 'ivShopDetailBottomGouWuChe' and method 'onClick'");
    target.ivShopDetailBottomGouWuChe = Utils.castView(view, R.id.ivShopDetailBottomGouWuChe, "field 'ivShopDetailBottomGouWuChe'", ImageView.class);
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last typed fields, none of them clickable. After this point only click-only bindings
    // remain.
    target.tvShopDetailLabs1 = Utils.findRequiredViewAsType(source, R.id.tvShopDetailLabs1, "field 'tvShopDetailLabs1'", TextView.class);
    target.tvShopDetailLabs2 = Utils.findRequiredViewAsType(source, R.id.tvShopDetailLabs2, "field 'tvShopDetailLabs2'", TextView.class);
    target.shopDetaileInfoPingLun = Utils.findRequiredViewAsType(source, R.id.shopDetaileInfoPingLun, "field 'shopDetaileInfoPingLun'", TextView.class);
    target.tvShopDetailPresentTitle = Utils.findRequiredViewAsType(source, R.id.tvShopDetailPresentTitle, "field 'tvShopDetailPresentTitle'", TextView.class);
    // The description here names only the method, so a missing llShopDetailCollection is reported
    // against onClick and not against a field.
    view = Utils.findRequiredView(source, R.id.llShopDetailCollection, "method 'onClick'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llShopDetailCommon1 to 3 are wired the same way: found, kept in a private field, given a
    // listener and never exposed on the activity.
    view = Utils.findRequiredView(source, R.id.llShopDetailCommon1, "method 'onClick'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShopDetailCommon2, "method 'onClick'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShopDetailCommon3, "method 'onClick'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailMainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that fails partway through still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity no longer
    // holds the view tree. Any later access to these fields on the activity throws
    // NullPointerException.
    target.ivShopDetailTitleShare = null;
    target.rlTopView = null;
    target.rcShopDetailGradeList = null;
    target.ivBack = null;
    target.llShopDetailTitle1 = null;
    target.llShopDetailTitle2 = null;
    target.llShopDetailTitle3 = null;
    target.tvShopDetailTitle1 = null;
    target.ivShopDetailTitleDes1 = null;
    target.tvShopDetailTitle2 = null;
    target.ivShopDetailTitleDes2 = null;
    target.tvShopDetailTitle3 = null;
    target.ivShopDetailTitleDes3 = null;
    target.rlShopDetailTitleMainLayout = null;
    target.ivBackDown = null;
    target.ivShopDetailTitleShareDown = null;
    target.svShopDetailMainScroll = null;
    target.bnShopDetailBanner = null;
    target.lvShopIndoMainLayout = null;
    target.lvShopIndoRecommondLayout = null;
    target.rcShopDetailImgList = null;
    target.lvShopDetailOnSailLayout = null;
    target.llShopDetailBottomLayout = null;
    target.lvShopDetailAddressLayout = null;
    target.llShopDetailGradeLayout = null;
    target.lsvShopDetailGrade = null;
    target.topView = null;
    target.tvShopDetailStopType = null;
    target.tvShopDetailTitle = null;
    target.wvShopDetailWebInfo = null;
    target.tvShopDetailShopPrice = null;
    target.tvShopDetailShopOriginPrice = null;
    target.tvShopDetailShopTitle = null;
    target.tvShopDetailShopIntro = null;
    target.ivShopDetailCollection = null;
    target.ivShopDetailRecommoendImg1 = null;
    target.ivShopDetailRecommoendTitle1 = null;
    target.ivShopDetailRecommoendPrice1 = null;
    target.ivShopDetailRecommoendImg2 = null;
    target.ivShopDetailRecommoendTitle2 = null;
    target.ivShopDetailRecommoendPrice2 = null;
    target.ivShopDetailRecommoendImg3 = null;
    target.ivShopDetailRecommoendTitle3 = null;
    target.ivShopDetailRecommoendPrice3 = null;
    target.lvShopDetailInfoLayout = null;
    target.tvShopDetailBuyNow = null;
    target.ShopDetailCoupon1 = null;
    target.ShopDetailCoupon2 = null;
    target.ShopDetailAmount = null;
    target.ShopDetailPresent = null;
    target.tvShopDetailCoupon = null;
    target.llShopDetailCoupon = null;
    target.tvShopDetailAddCar = null;
    target.tvtvBuyNowAddressNote = null;
    target.ivShopDetailBottomKefu = null;
    target.ivShopDetailBottomDianPu = null;
    target.ivShopDetailBottomGouWuChe = null;
    target.tvShopDetailLabs1 = null;
    target.tvShopDetailLabs2 = null;
    target.shopDetaileInfoPingLun = null;
    target.tvShopDetailPresentTitle = null;

    // Each listener is an anonymous class that captures target, so detaching it breaks the link
    // from the view back to the activity; the reference is dropped afterwards. A null stored view
    // would throw here, but a successful constructor always fills all of them.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231721.setOnClickListener(null);
    view2131231721 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    // The four click-only views are detached last. These private fields are the only references to
    // them, so they can't be cleared through the activity.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
