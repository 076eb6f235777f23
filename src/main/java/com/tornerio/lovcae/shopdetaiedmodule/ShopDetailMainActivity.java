/*
 * Shows one product's detail page and lets the user pick a spec, then buy it or add it to the
 * cart. initData reads the product id from the intent and fires five presenter requests, and their
 * replies arrive in onSuccess keyed by a flag string. Only the detail reply drives getData and
 * initWebView, which fill the banner, prices, tags, coupons, reviews and a WebView holding the
 * HTML description. The spec dialog keeps its choice in the activity fields skuId, skuName,
 * skuPrice, buyNums and maxNums, which goConfirmOrder and the add-to-cart request read later.
 * ButterKnife routes the clicks to onClick, and a scroll listener fades the title bar in as the
 * page moves.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.MainActivity;
import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.AddressOneBean;
import com.tornerio.lovcae.bean.BuyGoodListBean;
import com.tornerio.lovcae.bean.ConfirmOrderBean;
import com.tornerio.lovcae.bean.ShopAddCollectionBean;
import com.tornerio.lovcae.bean.ShopCarAddBean;
import com.tornerio.lovcae.bean.ShopCollectionBean;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.bean.ShopDetailSkuBean;
import com.tornerio.lovcae.bean.newgood.GetCouponBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.searchmodule.SearchShopIntroduceActivity;
import com.tornerio.lovcae.tools.DisplayUtil;
import com.tornerio.lovcae.tools.EquipmentUtil;
import com.tornerio.lovcae.tools.FileHelper;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.tools.ToastUtil;
import com.tornerio.lovcae.webview.WebViewActivity;
import com.bumptech.glide.Glide;
import com.c.gaoyuan.star_view_lib.StarView;
import com.donkingliang.labels.LabelsView;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Most views bound below are filled from the detail reply. Until that reply lands, shopDataBean is
 * null, so the clicks that read it without a guard (store page, review page) depend on it having
 * arrived first.
 */
public class ShopDetailMainActivity extends CommonBaseActivity {

    /**
     * Outer scroll container. Its scroll position drives the title-bar fade, and the three title
     * tabs jump it to fixed sections.
     */
    @BindView(R.id.svShopDetailMainScroll)
    NestedScrollView svShopDetailMainScroll;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShopDetailTitleShare)
    ImageView ivShopDetailTitleShare;
    @BindView(R.id.tvShopDetailTitle1)
    TextView tvShopDetailTitle1;
    @BindView(R.id.tvShopDetailTitle2)
    TextView tvShopDetailTitle2;
    @BindView(R.id.tvShopDetailTitle3)
    TextView tvShopDetailTitle3;
    @BindView(R.id.ivShopDetailTitleDes1)
    ImageView ivShopDetailTitleDes1;
    @BindView(R.id.ivShopDetailTitleDes2)
    ImageView ivShopDetailTitleDes2;
    @BindView(R.id.ivShopDetailTitleDes3)
    ImageView ivShopDetailTitleDes3;
    @BindView(R.id.llShopDetailTitle1)
    LinearLayout llShopDetailTitle1;
    @BindView(R.id.llShopDetailTitle2)
    LinearLayout llShopDetailTitle2;
    @BindView(R.id.llShopDetailTitle3)
    LinearLayout llShopDetailTitle3;
    @BindView(R.id.lvShopDetailInfoLayout)
    LinearLayout lvShopDetailInfoLayout;
    @BindView(R.id.bnShopDetailBanner)
    MZBannerView bnShopDetailBanner;
    @BindView(R.id.rcShopDetailGradeList)
    RecyclerView rcShopDetailGradeList;
    /**
     * Title bar whose alpha follows the scroll position. Each time reviews are bound its alpha is
     * reset to 0, so it starts fully transparent over the banner.
     */
    @BindView(R.id.rlShopDetailTitleMainLayout)
    RelativeLayout rlShopDetailTitleMainLayout;
    @BindView(R.id.tvtvBuyNowAddressNote)
    TextView tvtvBuyNowAddressNote;
    @BindView(R.id.lvShopDetailAddressLayout)
    LinearLayout lvShopDetailAddressLayout;
    @BindView(R.id.tvShopDetailAddCar)
    TextView tvShopDetailAddCar;
    @BindView(R.id.tvShopDetailBuyNow)
    TextView tvShopDetailBuyNow;
    @BindView(R.id.llShopDetailBottomLayout)
    LinearLayout llShopDetailBottomLayout;
    @BindView(R.id.ivShopDetailCollection)
    ImageView ivShopDetailCollection;
    @BindView(R.id.lvShopIndoMainLayout)
    LinearLayout lvShopIndoMainLayout;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.ivShopDetailBottomKefu)
    ImageView ivShopDetailBottomKefu;
    @BindView(R.id.ivShopDetailBottomGouWuChe)
    ImageView ivShopDetailBottomGouWuChe;
    /**
     * Shows the chosen spec name. It is cleared when the spec list arrives and set from skuName
     * when the spec dialog closes, and tapping it opens the dialog in buy mode.
     */
    @BindView(R.id.tvShopDetailStopType)
    TextView tvShopDetailStopType;
    @BindView(R.id.ivShopDetailTitleShareDown)
    ImageView ivShopDetailTitleShareDown;
    /**
     * Floating back button used while the title bar is mostly transparent. The scroll listener
     * hides it once the bar is nearly opaque.
     */
    @BindView(R.id.ivBackDown)
    ImageView ivBackDown;
    @BindView(R.id.ivShopDetailBottomDianPu)
    ImageView ivShopDetailBottomDianPu;
    @BindView(R.id.rcShopDetailImgList)
    RecyclerView rcShopDetailImgList;
    @BindView(R.id.tvShopDetailShopPrice)
    TextView tvShopDetailShopPrice;
    @BindView(R.id.tvShopDetailShopOriginPrice)
    TextView tvShopDetailShopOriginPrice;
    /**
     * Holds the product's HTML description, wrapped by getHtmlData and loaded once per detail
     * reply.
     */
    @BindView(R.id.wvShopDetailWebInfo)
    WebView wvShopDetailWebInfo;
    @BindView(R.id.tvShopDetailShopTitle)
    TextView tvShopDetailShopTitle;
    @BindView(R.id.shopDetaileInfoPingLun)
    TextView shopDetaileInfoPingLun;
    @BindView(R.id.llShopDetailGradeLayout)
    LinearLayout llShopDetailGradeLayout;
    @BindView(R.id.lsvShopDetailGrade)
    LabelsView lsvShopDetailGrade;
    @BindView(R.id.tvShopDetailCoupon)
    TextView tvShopDetailCoupon;
    @BindView(R.id.tvShopDetailPresentTitle)
    TextView tvShopDetailPresentTitle;
    @BindView(R.id.ShopDetailPresent)
    TextView ShopDetailPresent;
    @BindView(R.id.ivShopDetailRecommoendImg1)
    ImageView ivShopDetailRecommoendImg1;
    @BindView(R.id.ivShopDetailRecommoendTitle1)
    TextView ivShopDetailRecommoendTitle1;
    @BindView(R.id.ivShopDetailRecommoendPrice1)
    TextView ivShopDetailRecommoendPrice1;
    @BindView(R.id.ivShopDetailRecommoendImg2)
    ImageView ivShopDetailRecommoendImg2;
    @BindView(R.id.ivShopDetailRecommoendTitle2)
    TextView ivShopDetailRecommoendTitle2;
    @BindView(R.id.ivShopDetailRecommoendPrice2)
    TextView ivShopDetailRecommoendPrice2;
    @BindView(R.id.ivShopDetailRecommoendImg3)
    ImageView ivShopDetailRecommoendImg3;
    @BindView(R.id.ivShopDetailRecommoendTitle3)
    TextView ivShopDetailRecommoendTitle3;
    @BindView(R.id.ivShopDetailRecommoendPrice3)
    TextView ivShopDetailRecommoendPrice3;
    @BindView(R.id.lvShopIndoRecommondLayout)
    LinearLayout lvShopIndoRecommondLayout;
    @BindView(R.id.tvShopDetailShopIntro)
    TextView tvShopDetailShopIntro;
    @BindView(R.id.tvShopDetailTitle)
    TextView tvShopDetailTitle;
    @BindView(R.id.tvShopDetailLabs1)
    TextView tvShopDetailLabs1;
    @BindView(R.id.tvShopDetailLabs2)
    TextView tvShopDetailLabs2;
    @BindView(R.id.ShopDetailAmount)
    TextView ShopDetailAmount;
    @BindView(R.id.ShopDetailCoupon1)
    TextView ShopDetailCoupon1;
    @BindView(R.id.ShopDetailCoupon2)
    TextView ShopDetailCoupon2;
    @BindView(R.id.llShopDetailCoupon)
    LinearLayout llShopDetailCoupon;
    /**
     * Coupon row. It is hidden when the detail reply carries no coupons, and tapping it opens the
     * coupon and gift sheet.
     */
    @BindView(R.id.lvShopDetailOnSailLayout)
    LinearLayout lvShopDetailOnSailLayout;

    /**
     * Product id from the "goodId" extra. The requests in initData and the collection toggle all
     * send it.
     */
    private String shopId = "";
    private String ShopId = "";
    /**
     * Spec list from the sku reply. It is null until that reply arrives, and shopInfoBottomDialog
     * returns without showing anything while it is null or empty.
     */
    private ShopDetailSkuBean shopSku;
    /**
     * Rebuilt by goConfirmOrder on each call, always with a single entry.
     */
    List<BuyGoodListBean> listBean;
    /**
     * Detail reply, kept for the whole page life. getData, initWebView, both dialogs and several
     * clicks read from it.
     */
    ShopDetailMainBean shopDataBean;
    private String shopName = "";
    /**
     * A value of 0 means no spec has been chosen. The dialog's confirm button and goConfirmOrder
     * both refuse to go on while it is 0.
     */
    private int skuId = 0;   //规格ID
    /**
     * Purchase count. The dialog's plus and minus buttons keep it between 1 and maxNums, and
     * because it is a field it outlives the dialog and carries into the next one.
     */
    private int buyNums = 1;
    /**
     * Title of the last in-stock spec selected. It is written to tvShopDetailStopType when the
     * dialog closes and sent on with the order.
     */
    private String skuName = "";
    /**
     * Price of the selected spec, as the int the spec bean carries. goConfirmOrder passes it on
     * unformatted.
     */
    private int skuPrice = 0;
    /**
     * Adapter for the coupon list in the coupon sheet. It is replaced each time that sheet opens
     * with coupons to show.
     */
    CommonAdapter cpuponAdapter = null;

    private ConfirmOrderBean orderBean;
    /**
     * Default address reply, used only to fill the address line.
     */
    private AddressOneBean addressDefault;

    private ShopAddCollectionBean addShopCollectionBean;
    private ShopCollectionBean shopCollectionBean;

    private GetCouponBean couponBean;

    private ShopCarAddBean addCarBean;

    /**
     * Page holder for the banner. createView inflates one page and keeps its ImageView, and onBind
     * loads that page's URL into the same view with Glide, so one holder serves one page.
     * setBanner's creator returns a fresh holder on every call.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_shop_detail_banner, null);

            mImageView = (ImageView) view.findViewById(R.id.ivShopDetailBannerImage);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Log.e("zhouwei", "current position:" + position);
            // The URL is the image URL taken from the goods image list in getData. Glide loads it
            // asynchronously into the cached view.
            Glide.with(context).load(data).into(mImageView);
        }
    }

    @Override
    protected void initData() {
        // The indicator stays up until the detail reply arrives, and is then dismissed 700 ms
        // later from a posted Runnable.
        showLoading();
        // httpPresenter belongs to the base class. It is created here on first use, and the same
        // lazy check appears before each later request.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        // If the extra is missing, shopId becomes null, and string concatenation then puts the
        // text "null" into the request URLs.
        shopId = getIntent().getStringExtra("goodId");
        // Each call passes this activity as the callback, so every reply comes back through
        // onSuccess. The five calls go out back to back with no waiting, which is why the dialog
        // checks that shopSku exists before using it.
        httpPresenter.getOneShopDetail("https://api.shop.example//mall/api/home/goodDetails.json/?goodId=" + shopId, LoginPreferenceTool.getInstance(this).getToken(), this);
        httpPresenter.getOneShopCollection(shopId, LoginPreferenceTool.getInstance(this).getToken(), this);
        httpPresenter.getOneShopSku("https://api.shop.example//mall/api/skuinfo/list.json/?goodId=" + shopId, this);
        httpPresenter.getDefaultAddress(LoginPreferenceTool.getInstance(this).getToken(), this);
        httpPresenter.getCouponByUserId("https://api.shop.example//mall/api/coupon/getCouponByUserId.json", LoginPreferenceTool.getInstance(this).getToken(), this);
    }

    @Override
    public void onSuccess(@Nullable String flag, @Nullable Object object) {
        // The flag selects the reply, and each case casts object to the bean type that reply
        // carries. A flag with no case only reaches the redraw check after the switch.
        switch (flag) {
            case "getOneShopDetail":
                // The no-argument Handler binds to the looper of the thread running onSuccess. The
                // try inside the Runnable keeps an exception from dismissLoading from escaping
                // into that looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 700);
                shopDataBean = (ShopDetailMainBean) object;
                // Any result other than 1 shows the off-sale toast and calls finish. finish only
                // schedules the close, so the rest of this case and the redraw below still run.
                if (shopDataBean.getResult() != 1) {
                    ToastUtil.showLongToastCenter("该商品已下架或失效");
                    this.finish();
                }
                // The stamp holds only the two-digit month and day, with no year or time.
                shopDataBean.setTempTime(new SimpleDateFormat("MM-dd").format(new Date()));
                // The bean is written out only when data, goods and a non-empty title are all
                // present. It goes to FileHelper as a one-element list with a fixed directory and
                // name.
                if (shopDataBean.getData() != null && shopDataBean.getData().getGoods() != null && !TextUtils.isEmpty(shopDataBean.getData().getGoods().getTitle())) {
                    ArrayList writebean = new ArrayList<>();
                    writebean.add(shopDataBean);
                    FileHelper.writeArrayWithTemp(writebean, "/sdcard/lovcae/", "SHOPTEMP");
                }
                break;
            case "getOneShopCollection":
                shopCollectionBean = (ShopCollectionBean) object;
                // A value of 0 means the item is not collected. Any other value shows the selected
                // icon.
                if (shopCollectionBean.getData() == 0) {
                    ivShopDetailCollection.setBackgroundResource(R.mipmap.icon_collection_normal);
                } else {
                    ivShopDetailCollection.setBackgroundResource(R.mipmap.icon_collection_select);
                }
                break;
            case "addOneShopCollection":
                addShopCollectionBean = (ShopAddCollectionBean) object;
                // isCollection is compared as a string. "0" means this toggle removed the item;
                // any other value, including null, takes the added branch.
                if ("0".equals(addShopCollectionBean.getData().getIsCollection())) {
                    ToastUtil.showLongToastCenter("取消收藏成功");
                    ivShopDetailCollection.setBackgroundResource(R.mipmap.icon_collection_normal);
                } else {
                    ivShopDetailCollection.setBackgroundResource(R.mipmap.icon_collection_select);
                    ToastUtil.showLongToastCenter("收藏成功");
                }
                break;
            case "getOneShopSku":
                shopSku = (ShopDetailSkuBean) object;
                // The spec label is blanked when the list arrives. It shows a name again only
                // after a spec is picked and the dialog is dismissed.
                tvShopDetailStopType.setText("");
                break;
            case "buygoodList":
                break;
            case "addOneShopCar":
                addCarBean = (ShopCarAddBean) object;
                // Only result 1 produces the success toast. Any other result ends silently.
                if (addCarBean.getResult() == 1) {
                    ToastUtil.showLongToastCenter("添加购物车成功");
                }
                break;
            case "getDefaultAddress":
                addressDefault = (AddressOneBean) object;
                // Only province and city are checked for content. Region and the street line are
                // appended as they are, each separated by one space.
                if (addressDefault.getAddress() != null && !TextUtils.isEmpty(addressDefault.getAddress().getProvince()) && !TextUtils.isEmpty(addressDefault.getAddress().getCity())) {
                    tvtvBuyNowAddressNote.setText("收货地址：" + addressDefault.getAddress().getProvince() + " " + addressDefault.getAddress().getCity() + " " + addressDefault.getAddress().getRegion() + " " + addressDefault.getAddress().getAddress());
                } else {
                    tvtvBuyNowAddressNote.setText("暂未设置默认收货地址");
                }
                break;
            case "couponcollection":
                couponBean = (GetCouponBean) object;
                // This reply comes from a coupon claimed in the coupon sheet. Only result 1 gives
                // a toast, and the tapped coupon's background was already switched when it was
                // tapped.
                if (couponBean.getResult() == 1) {
                    ToastUtil.showLongToastCenter("领取优惠券成功");
                }
                break;
            default:
                break;
        }
        // The try means an exception while filling the page, for example a missing part of the
        // detail reply, is logged instead of crashing. The page then stays as far as it got.
        try {
            // Only the detail reply redraws the page (which also scrolls it back to the top)
            if (flag.equals("getOneShopDetail")) {
                getData();
                initWebView();  //初始化商品详情内容
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the page from shopDataBean. It assumes data, goods and the image list are present, and
     * a null there throws into onSuccess's catch. Parts that may be short or absent
     * (recommendations, coupons, the two tag chips) are handled one at a time, so a gap skips or
     * hides only its own views.
     */
    private void getData() {
        if (shopDataBean != null) {
            // A null or empty coupon list removes the whole coupon row.
            if (shopDataBean.getData().getCouponVOList() == null || shopDataBean.getData().getCouponVOList().size() == 0) {
                lvShopDetailOnSailLayout.setVisibility(View.GONE);
            }
            // Prices are ints from the bean, turned into display text by MyStringUtil.priceFormat.
            // The current and original prices share the same format.
            tvShopDetailShopPrice.setText("￥" + MyStringUtil.priceFormat(shopDataBean.getData().getGoods().getPrice()));
            tvShopDetailShopOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvShopDetailShopOriginPrice.setText(" ￥" + MyStringUtil.priceFormat(shopDataBean.getData().getGoods().getOriginalPrice()));
            tvShopDetailShopTitle.setText(shopDataBean.getData().getGoods().getTitle() + "");
            tvShopDetailShopIntro.setText(shopDataBean.getData().getGoods().getIntro());
            // A praise value of 0 shows the no-reviews text. Otherwise it shows a percentage, so
            // praise 98 gives the text 好评98%.
            if (shopDataBean.getData().getPraise() == 0) {
                shopDetaileInfoPingLun.setText("暂无评价");
            } else {
                shopDetaileInfoPingLun.setText("好评" + shopDataBean.getData().getPraise() + "%");
            }
            // Banner pages follow the order of the goods image list. Each page's URL is that
            // entry's imageUrl.
            List<String> bannerData = new ArrayList<>();
            for (int i = 0; i < shopDataBean.getData().getGoodsImageList().size(); i++) {
                bannerData.add(shopDataBean.getData().getGoodsImageList().get(i).getImageUrl());
            }
            setBanner(bannerData);//设置BannerView
            // Each of the three recommendation slots has its own try. With two recommended goods,
            // slots 1 and 2 are filled, get(2) throws IndexOutOfBoundsException, and slot 3 keeps
            // whatever the layout gave it.
            try {
                ivShopDetailRecommoendTitle1.setText(shopDataBean.getData().getGoodsVOList().get(0).getTitle());
                ivShopDetailRecommoendPrice1.setText("￥ " + MyStringUtil.priceFormat(shopDataBean.getData().getGoodsVOList().get(0).getPrice()));
                Glide.with(this).load(shopDataBean.getData().getGoodsVOList().get(0).getTitlepic()).into(ivShopDetailRecommoendImg1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ivShopDetailRecommoendTitle2.setText(shopDataBean.getData().getGoodsVOList().get(1).getTitle());
                ivShopDetailRecommoendPrice2.setText("￥ " + MyStringUtil.priceFormat(shopDataBean.getData().getGoodsVOList().get(1).getPrice()));
                Glide.with(this).load(shopDataBean.getData().getGoodsVOList().get(1).getTitlepic()).into(ivShopDetailRecommoendImg2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ivShopDetailRecommoendTitle3.setText(shopDataBean.getData().getGoodsVOList().get(2).getTitle());
                ivShopDetailRecommoendPrice3.setText("￥ " + MyStringUtil.priceFormat(shopDataBean.getData().getGoodsVOList().get(2).getPrice()));
                Glide.with(this).load(shopDataBean.getData().getGoodsVOList().get(2).getTitlepic()).into(ivShopDetailRecommoendImg3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same tag list feeds the labels view here and the two tag chips further down.
            initLable(shopDataBean.getData().getLabs());   //商品标签
            // Besides binding the reviews, this resets the title bar and queues the scroll back to
            // the top.
            initGradeRecycleview(shopDataBean.getData().getCommentVOList());
            ShopDetailPresent.setText(shopDataBean.getData().getGoods().getPresentNote());
            // An empty gift note makes the gift title INVISIBLE, so it keeps its space in the
            // layout.
            if (TextUtils.isEmpty(shopDataBean.getData().getGoods().getPresentNote())) {
                tvShopDetailPresentTitle.setVisibility(View.INVISIBLE);
            }
            /***
             *
             * 优惠券
             * */
            if (shopDataBean.getData().getCouponVOList() != null) {
                List<ShopDetailMainBean.DataBean.CouponVOListBean> couponVOList = shopDataBean.getData().getCouponVOList();
                // Only the first two coupons are shown. With 0 both chips are hidden, with 1 the
                // second chip is hidden, and with 3 or more the extra coupons are ignored here but
                // still listed in the coupon sheet.
                switch (couponVOList.size()) {
                    case 0:
                        ShopDetailCoupon1.setVisibility(View.INVISIBLE);
                        ShopDetailCoupon2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        // Each chip reads " 满<with>元减<used>元 ", where both amounts go through
                        // priceFormat. The padding spaces are part of the text.
                        ShopDetailCoupon1.setText(" 满" + MyStringUtil.priceFormat(couponVOList.get(0).getWithAmount()) + "元减" + MyStringUtil.priceFormat(couponVOList.get(0).getUsedAmount()) + "元 ");
                        ShopDetailCoupon2.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        ShopDetailCoupon1.setText(" 满" + MyStringUtil.priceFormat(couponVOList.get(0).getWithAmount()) + "元减" + MyStringUtil.priceFormat(couponVOList.get(0).getUsedAmount()) + "元 ");
                        ShopDetailCoupon2.setText(" 满" + MyStringUtil.priceFormat(couponVOList.get(1).getWithAmount()) + "元减" + MyStringUtil.priceFormat(couponVOList.get(1).getUsedAmount()) + "元 ");
                        break;
                }
            } else {
                ShopDetailCoupon1.setVisibility(View.INVISIBLE);
                ShopDetailCoupon2.setVisibility(View.INVISIBLE);
                tvShopDetailCoupon.setVisibility(View.GONE);
                llShopDetailCoupon.setVisibility(View.GONE);
            }


            // Each chip sits in its own try. A null tag list, or a list shorter than the chip's
            // index, throws and hides that chip, so a single tag fills chip 1 and hides chip 2.
            try {
                tvShopDetailLabs1.setText(" " + shopDataBean.getData().getLabs().get(0) + " ");
            } catch (Exception e) {
                tvShopDetailLabs1.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
            try {
                tvShopDetailLabs2.setText(" " + shopDataBean.getData().getLabs().get(1) + " ");
            } catch (Exception e) {
                tvShopDetailLabs2.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks the views up in the content view, and initview then uses those
        // bound views. The order super.onCreate, bind, initview therefore has to stay.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Sets up the transparent top area and the immersive bars, then adjusts the bottom buy bar for
     * the device's navigation bar.
     */
    private void initview() {
        setTitle("");
        rlTopView.setVisibility(View.VISIBLE);
        // statusBarView points ImmersionBar at the top_view placeholder, which it sizes to the
        // status bar. fullScreen lets the page draw under the bars.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)//顶部导航栏视图
                .navigationBarColor(R.color.colorPrimary)  //底部导航栏颜色
                .fullScreen(true)
                .addTag("PicAndColor").init();

        get();
        String deviceBrand = EquipmentUtil.getDeviceBrand();//手机品牌
        // This cast requires the bottom bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llShopDetailBottomLayout.getLayoutParams();
        // The check is reversed: it is true when the brand is a substring of "HUAWEI HONOR", such
        // as "HUAWEI" or "HONOR". String.contains is case-sensitive, so "Huawei" falls through to
        // the next branch.
        if ("HUAWEI HONOR".contains(deviceBrand)) {
            LogUtils.e("当前华为");
            // On those brands the navigation bar is hidden, so the bottom bar gets no extra
            // margin.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        } else if (DisplayUtil.hasNavigationBar(this)) {
            // Elsewhere, when a navigation bar exists, the bottom bar is lifted by its height. A
            // 126 px navigation bar gives a 126 px bottom margin, so the buy buttons sit above it.
            layoutParams.setMargins(0, 0, 0, DisplayUtil.getNavigationBarHeight(this));
            llShopDetailBottomLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Prepares the description WebView and loads the wrapped HTML. It runs after getData on each
     * detail reply and needs goodsData in that reply, or it throws into onSuccess's catch.
     */
    private void initWebView() {
        WebSettings settings = wvShopDetailWebInfo.getSettings();
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能;
        // myWebViewClient is set by an instance field initializer, so it already exists when this
        // runs, even though it is declared further down.
        wvShopDetailWebInfo.setWebViewClient(myWebViewClient);
        // With a null base URL, relative links and image paths in the detail HTML resolve against
        // about:blank, so only absolute URLs load.
        wvShopDetailWebInfo.loadDataWithBaseURL(null, getHtmlData(shopDataBean.getData().getGoodsData().getDetail()), "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // Wraps the body in a full page whose style block is normalize.css followed by page rules.
        // Those rules give the body 15px side padding and 14px text, make paragraph images
        // full-width blocks with no spacing, and hold iframes, videos, embeds and tables to the
        // view width. bodyHTML is inserted without escaping, and a null body becomes the text
        // "null".
        return "<html><head><style>  /*! normalize.css v8.0.0 | MIT License | github.com/necolas/normalize.css */\n" +
                "\n" +
                "/* Document\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * 1. Correct the line height in all browsers.\n" +
                " * 2. Prevent adjustments of font size after orientation changes in iOS.\n" +
                " */\n" +
                "\n" +
                "html {\n" +
                "  line-height: 1.15; /* 1 */\n" +
                "  -webkit-text-size-adjust: 100%; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/* Sections\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * Remove the margin in all browsers.\n" +
                " */\n" +
                "\n" +
                "body {\n" +
                "  margin: 0;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Correct the font size and margin on `h1` elements within `section` and\n" +
                " * `article` contexts in Chrome, Firefox, and Safari.\n" +
                " */\n" +
                "\n" +
                "h1 {\n" +
                "  font-size: 2em;\n" +
                "  margin: 0.67em 0;\n" +
                "}\n" +
                "\n" +
                "/* Grouping content\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * 1. Add the correct box sizing in Firefox.\n" +
                " * 2. Show the overflow in Edge and IE.\n" +
                " */\n" +
                "\n" +
                "hr {\n" +
                "  box-sizing: content-box; /* 1 */\n" +
                "  height: 0; /* 1 */\n" +
                "  overflow: visible; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Correct the inheritance and scaling of font size in all browsers.\n" +
                " * 2. Correct the odd `em` font sizing in all browsers.\n" +
                " */\n" +
                "\n" +
                "pre {\n" +
                "  font-family: monospace, monospace; /* 1 */\n" +
                "  font-size: 1em; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/* Text-level semantics\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * Remove the gray background on active links in IE 10.\n" +
                " */\n" +
                "\n" +
                "a {\n" +
                "  background-color: transparent;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Remove the bottom border in Chrome 57-\n" +
                " * 2. Add the correct text decoration in Chrome, Edge, IE, Opera, and Safari.\n" +
                " */\n" +
                "\n" +
                "abbr[title] {\n" +
                "  border-bottom: none; /* 1 */\n" +
                "  text-decoration: underline; /* 2 */\n" +
                "  text-decoration: underline dotted; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Add the correct font weight in Chrome, Edge, and Safari.\n" +
                " */\n" +
                "\n" +
                "b,\n" +
                "strong {\n" +
                "  font-weight: bolder;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Correct the inheritance and scaling of font size in all browsers.\n" +
                " * 2. Correct the odd `em` font sizing in all browsers.\n" +
                " */\n" +
                "\n" +
                "code,\n" +
                "kbd,\n" +
                "samp {\n" +
                "  font-family: monospace, monospace; /* 1 */\n" +
                "  font-size: 1em; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Add the correct font size in all browsers.\n" +
                " */\n" +
                "\n" +
                "small {\n" +
                "  font-size: 80%;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Prevent `sub` and `sup` elements from affecting the line height in\n" +
                " * all browsers.\n" +
                " */\n" +
                "\n" +
                "sub,\n" +
                "sup {\n" +
                "  font-size: 75%;\n" +
                "  line-height: 0;\n" +
                "  position: relative;\n" +
                "  vertical-align: baseline;\n" +
                "}\n" +
                "\n" +
                "sub {\n" +
                "  bottom: -0.25em;\n" +
                "}\n" +
                "\n" +
                "sup {\n" +
                "  top: -0.5em;\n" +
                "}\n" +
                "\n" +
                "/* Embedded content\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * Remove the border on images inside links in IE 10.\n" +
                " */\n" +
                "\n" +
                "img {\n" +
                "  border-style: none;\n" +
                "  width: 100%;\n" +
                "}\n" +
                "\n" +
                "/* Forms\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * 1. Change the font styles in all browsers.\n" +
                " * 2. Remove the margin in Firefox and Safari.\n" +
                " */\n" +
                "\n" +
                "button,\n" +
                "input,\n" +
                "optgroup,\n" +
                "select,\n" +
                "textarea {\n" +
                "  font-family: inherit; /* 1 */\n" +
                "  font-size: 100%; /* 1 */\n" +
                "  line-height: 1.15; /* 1 */\n" +
                "  margin: 0; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Show the overflow in IE.\n" +
                " * 1. Show the overflow in Edge.\n" +
                " */\n" +
                "\n" +
                "button,\n" +
                "input { /* 1 */\n" +
                "  overflow: visible;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Remove the inheritance of text transform in Edge, Firefox, and IE.\n" +
                " * 1. Remove the inheritance of text transform in Firefox.\n" +
                " */\n" +
                "\n" +
                "button,\n" +
                "select { /* 1 */\n" +
                "  text-transform: none;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Correct the inability to style clickable types in iOS and Safari.\n" +
                " */\n" +
                "\n" +
                "button,\n" +
                "[type=\"button\"],\n" +
                "[type=\"reset\"],\n" +
                "[type=\"submit\"] {\n" +
                "  -webkit-appearance: button;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Remove the inner border and padding in Firefox.\n" +
                " */\n" +
                "\n" +
                "button::-moz-focus-inner,\n" +
                "[type=\"button\"]::-moz-focus-inner,\n" +
                "[type=\"reset\"]::-moz-focus-inner,\n" +
                "[type=\"submit\"]::-moz-focus-inner {\n" +
                "  border-style: none;\n" +
                "  padding: 0;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Restore the focus styles unset by the previous rule.\n" +
                " */\n" +
                "\n" +
                "button:-moz-focusring,\n" +
                "[type=\"button\"]:-moz-focusring,\n" +
                "[type=\"reset\"]:-moz-focusring,\n" +
                "[type=\"submit\"]:-moz-focusring {\n" +
                "  outline: 1px dotted ButtonText;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Correct the padding in Firefox.\n" +
                " */\n" +
                "\n" +
                "fieldset {\n" +
                "  padding: 0.35em 0.75em 0.625em;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Correct the text wrapping in Edge and IE.\n" +
                " * 2. Correct the color inheritance from `fieldset` elements in IE.\n" +
                " * 3. Remove the padding so developers are not caught out when they zero out\n" +
                " *    `fieldset` elements in all browsers.\n" +
                " */\n" +
                "\n" +
                "legend {\n" +
                "  box-sizing: border-box; /* 1 */\n" +
                "  color: inherit; /* 2 */\n" +
                "  display: table; /* 1 */\n" +
                "  max-width: 100%; /* 1 */\n" +
                "  padding: 0; /* 3 */\n" +
                "  white-space: normal; /* 1 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Add the correct vertical alignment in Chrome, Firefox, and Opera.\n" +
                " */\n" +
                "\n" +
                "progress {\n" +
                "  vertical-align: baseline;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Remove the default vertical scrollbar in IE 10+.\n" +
                " */\n" +
                "\n" +
                "textarea {\n" +
                "  overflow: auto;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Add the correct box sizing in IE 10.\n" +
                " * 2. Remove the padding in IE 10.\n" +
                " */\n" +
                "\n" +
                "[type=\"checkbox\"],\n" +
                "[type=\"radio\"] {\n" +
                "  box-sizing: border-box; /* 1 */\n" +
                "  padding: 0; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Correct the cursor style of increment and decrement buttons in Chrome.\n" +
                " */\n" +
                "\n" +
                "[type=\"number\"]::-webkit-inner-spin-button,\n" +
                "[type=\"number\"]::-webkit-outer-spin-button {\n" +
                "  height: auto;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Correct the odd appearance in Chrome and Safari.\n" +
                " * 2. Correct the outline style in Safari.\n" +
                " */\n" +
                "\n" +
                "[type=\"search\"] {\n" +
                "  -webkit-appearance: textfield; /* 1 */\n" +
                "  outline-offset: -2px; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Remove the inner padding in Chrome and Safari on macOS.\n" +
                " */\n" +
                "\n" +
                "[type=\"search\"]::-webkit-search-decoration {\n" +
                "  -webkit-appearance: none;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * 1. Correct the inability to style clickable types in iOS and Safari.\n" +
                " * 2. Change font properties to `inherit` in Safari.\n" +
                " */\n" +
                "\n" +
                "::-webkit-file-upload-button {\n" +
                "  -webkit-appearance: button; /* 1 */\n" +
                "  font: inherit; /* 2 */\n" +
                "}\n" +
                "\n" +
                "/* Interactive\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/*\n" +
                " * Add the correct display in Edge, IE 10+, and Firefox.\n" +
                " */\n" +
                "\n" +
                "details {\n" +
                "  display: block;\n" +
                "}\n" +
                "\n" +
                "/*\n" +
                " * Add the correct display in all browsers.\n" +
                " */\n" +
                "\n" +
                "summary {\n" +
                "  display: list-item;\n" +
                "}\n" +
                "\n" +
                "/* Misc\n" +
                "   ========================================================================== */\n" +
                "\n" +
                "/**\n" +
                " * Add the correct display in IE 10+.\n" +
                " */\n" +
                "\n" +
                "template {\n" +
                "  display: none;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * Add the correct display in IE 10.\n" +
                " */\n" +
                "\n" +
                "[hidden] {\n" +
                "  display: none;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "/*\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u6fb6\u5a44\u78fb\u5a75\ue1c6\u62f7*/\n" +
                "body {\n" +
                "  padding: 0 15px;\n" +
                "  font-size: 14px;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "p {\n" +
                "  padding: 0;\n" +
                "  margin: 0\n" +
                "}\n" +
                "\n" +
                "p img {\n" +
                "  width: 100%;\n" +
                "  display: block;\n" +
                "  padding: 0 !important;\n" +
                "  margin: 0 !important;\n" +
                "}\n" +
                "\n" +
                "a {\n" +
                "  text-decoration: none;\n" +
                "  /*   display: inline-block;*/\n" +
                "}\n" +
                "\n" +
                "iframe {\n" +
                "  max-width: 100%;\n" +
                "  display: block;\n" +
                "}\n" +
                "\n" +
                "video {\n" +
                "  width: 100%;\n" +
                "}\n" +
                "\n" +
                "embed, table {\n" +
                "  max-width: 100% !important;\n" +
                "}</style></head><body>" + bodyHTML + "</body></html>";
    }


    //WebViewClient：处理请求、响应和通知。这个类的 shouldOverrideUrlLoading()
    //重写 shouldOverrideUrlLoading(WebView view, String url) 方法后，当有新的Url时还是会在原WebView中打开。不然就直接调起系统浏览器打开。
    WebViewClient myWebViewClient = new WebViewClient() {
        // Each followed link replaces the description inside this same WebView, and onPageFinished
        // below then runs again for the new page.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // This runs after every finished page, including pages reached through links, which do not
        // carry the wrapper stylesheet from getHtmlData.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    };



    /**
     * Injects a script that gives every img an inline max-width of 100% and an auto height. Inline
     * styles outrank stylesheet rules, so images fit the view width and keep their aspect ratio.
     */
    private void imgReset() {
        wvShopDetailWebInfo.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Passes the product's tag list straight to the labels view under the review section.
     */
    private void initLable(List<String> list) {
        lsvShopDetailGrade.setLabels(list);
    }

    String[] IMG_URL_LIST = {
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2174714346,976924345&fm=26&gp=0.jpg",
            "https://pic4.zhimg.com/02685b7a5f2d8cbf74e1fd1ae61d563b_xll.jpg",
            "https://pic4.zhimg.com/fc04224598878080115ba387846eabc3_xll.jpg",
            "https://pic3.zhimg.com/d1750bd47b514ad62af9497bbe5bb17e_xll.jpg",
            "https://pic4.zhimg.com/da52c865cb6a472c3624a78490d9a3b7_xll.jpg",
            "https://pic3.zhimg.com/0c149770fc2e16f4a89e6fc479272946_xll.jpg",
            "https://pic1.zhimg.com/76903410e4831571e19a10f39717988c_xll.png",
            "https://pic3.zhimg.com/33c6cf59163b3f17ca0c091a5c0d9272_xll.jpg",
            "https://pic4.zhimg.com/52e093cbf96fd0d027136baf9b5cdcb3_xll.png",
            "http://b-ssl.duitang.com/uploads/item/201807/31/20180731152127_fctgj.jpg",
            "http://b-ssl.duitang.com/uploads/item/201806/07/20180607185957_fjrFt.thumb.700_0.jpeg",
            "http://b-ssl.duitang.com/uploads/item/201603/26/20160326084943_CZjhV.thumb.700_0.jpeg",
            "https://tva3.sinaimg.cn/large/9bd9b167gy1g1p9azlsi2j20b40b4750.jpg",
            "https://tva3.sinaimg.cn/large/9bd9b167ly1fzjxyekprvj20b40b40t5.jpg",
            "https://tva3.sinaimg.cn/large/9bd9b167ly1fzjxyzdbd3j20b40b474v.jpg",
            "https://tva3.sinaimg.cn/large/9bd9b167ly1g1p9a514rsj20b40b474g.jpg",
            "https://tva3.sinaimg.cn/large/9bd9b167ly1fzjwj99qk8j20b40b40t7.jpg",
            "https://tva4.sinaimg.cn/large/9bd9b167ly1fzjwj1dbabj20b40b4t94.jpg",
            "https://tva1.sinaimg.cn/large/9bd9b167ly1fzjwl549mkj20b40b4t9t.jpg",
            "https://tva1.sinaimg.cn/large/9bd9b167ly1fzjwipwbbjj20b40b474j.jpg"
    };

    private void initShopDeatilImgRecycleView() {  //商品的详情图片RecycleView
    }

    /**
     * Besides binding reviews, this resets the title bar to transparent, selects the first tab and
     * shows the floating back button. getData calls it on each detail reply, which repeats that
     * reset and re-registers the scroll listener.
     */
    private void initGradeRecycleview(List<ShopDetailMainBean.DataBean.CommentVOListBean> listBean) {
        rlShopDetailTitleMainLayout.setAlpha(0);
        llShopDetailTitle1.callOnClick();
        ivBackDown.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // Vertical scrolling is turned off so the list lays out all its rows inside the
        // NestedScrollView, and the outer view scrolls the whole page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcShopDetailGradeList.setLayoutManager(linearLayoutManager);
        rcShopDetailGradeList.setAdapter(new CommonAdapter<ShopDetailMainBean.DataBean.CommentVOListBean>(this, R.layout.item_shop_detail_grade, listBean) {

            @Override
            public void convert(ViewHolder holder, ShopDetailMainBean.DataBean.CommentVOListBean bean) {
                holder.setText(R.id.tvShopDetailGradleNicker, bean.getNickname());
                holder.setText(R.id.tvShopDetailGradleCommend, bean.getContent());
                holder.setImageUrl(ShopDetailMainActivity.this,R.id.ivShopDetailGradleAvator, bean.getUserHead());
                StarView starView = (StarView) holder.getView(R.id.start_view);
                starView.setCheckStarCount(bean.getSatisfaction());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            // The page shows at most three reviews. Five comments give 3 rows and two give 2, and
            // the full list belongs to the review page opened from llShopDetailGradeLayout.
            @Override
            public int getItemCount() {
                if (listBean.size() > 3) {
                    return 3;
                }
                return listBean.size();
            }
        });
        rcShopDetailGradeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int height = 2000;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });
        svShopDetailMainScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly over the first 800 px of scroll. scrollY 400 gives 0.5, and
                // scrollY 800 gives a fully opaque title bar.
                float alpha = (float) scrollY / 800;
                LogUtils.e("alpha " + alpha);
                // The status bar is rebuilt on every scroll event, as white with dark icons, at
                // the same alpha as the title bar.
                rlShopDetailTitleMainLayout.setAlpha(alpha);
                // 随滚动调整状态栏透明度
                ImmersionBar.with(ShopDetailMainActivity.this)
                        .statusBarAlpha(alpha)
                        .statusBarColor(R.color.white)
                        .fullScreen(true)
                        .statusBarDarkFont(true)
                        .init();
                // Alpha is exactly 0 only at scrollY 0. There the white bar from just above is
                // replaced by a fully transparent one, so the banner shows through at the top.
                if (alpha == 0) {
                    ImmersionBar.with(ShopDetailMainActivity.this)
                            .transparentStatusBar()
                            .statusBarAlpha(0)
                            .fullScreen(true)
                            .init();
                }
                // The 0.92 threshold corresponds to scrollY 736 (0.92 × 800). Below it only
                // ivBackDown is made visible again; at or above it both floating buttons are
                // hidden and the status bar alpha drops to 0 under the now-opaque title bar.
                if (alpha < 0.92) {
                    ivBackDown.setVisibility(View.VISIBLE);
                } else {
                    ivShopDetailTitleShareDown.setVisibility(View.GONE);
                    ivBackDown.setVisibility(View.GONE);
                    ImmersionBar.with(ShopDetailMainActivity.this)
                            .statusBarColor(R.color.white)
                            .statusBarAlpha(0)
                            .fullScreen(true)
                            .init();
                }
            }
        });
        // 滚动回顶部
        svShopDetailMainScroll.post(new Runnable() {
            @Override
            public void run() {
                // The scroll is posted, so it runs after the pending layout of the views just
                // filled. Scrolling at once could act on heights measured before the new content.
                svShopDetailMainScroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * Loads the image URLs into the banner and starts autoplay. Each call adds one more page
     * listener, which only logs, so every detail reply adds another.
     */
    private void setBanner(List<String> dataList) {
        bnShopDetailBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("zw", "onPageScrolled---->" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The creator returns a new BannerViewHolder for each page, as the holder keeps a single
        // ImageView.
        bnShopDetailBanner.setPages(dataList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        bnShopDetailBanner.start();
    }


    /**
     * Builds the spec picker as a bottom sheet over the shopSku list. flag only decides what the
     * confirm button does: 1 calls goConfirmOrder and leaves the dialog open, and any other value
     * dismisses the dialog and sends add-to-cart.
     */
    private void shopInfoBottomDialog(final int flag) {  //flag == 1 购买商品，flag == 2 加入购物车
        // no specs to choose from until the spec list has come with at least one
        if (shopSku == null || shopSku.getData() == null || shopSku.getData().isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View view = View.inflate(this, R.layout.dialog_bottom_shop_detail_shop_info, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width with WRAP_CONTENT height, plus bottom gravity, makes the dialog a
        // full-width sheet anchored to the bottom edge.
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();
        // Min and max are seeded from the first spec and then widened by the loop below. They set
        // the price text shown before any spec is picked.
        int minPric = shopSku.getData().get(0).getPrice();
        int maxPric = shopSku.getData().get(0).getPrice();
        // Until a spec is selected, the stock cap is the first spec's inventory.
        maxNums = shopSku.getData().get(0).getInventory();
        TextView text_less = (TextView) dialog.findViewById(R.id.text_less);
        final TextView tv_num = (TextView) dialog.findViewById(R.id.tv_num);
        TextView text_add = (TextView) dialog.findViewById(R.id.text_add);
        final LabelsView labsDialog = (LabelsView) dialog.findViewById(R.id.lsvShopDetailGrade);
        text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus works only while the count is below the cap. With maxNums 3 and buyNums 3
                // it shows the out-of-stock toast and leaves the count at 3.
                if (maxNums > buyNums) {
                    buyNums = buyNums + 1;
                    tv_num.setText(buyNums + "");
                } else {
                    ToastUtil.showLongToastCenter("超出库存上限");
                }
            }
        });
        text_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1, so the count never reaches 0.
                if (buyNums > 1) {
                    buyNums = buyNums - 1;
                    tv_num.setText(buyNums + "");
                }
            }
        });
        for (int i = 0; i < shopSku.getData().size(); i++) {
            if (shopSku.getData().get(i).getPrice() < minPric) {
                minPric = shopSku.getData().get(i).getPrice();
            }
            if (shopSku.getData().get(i).getPrice() > maxPric) {
                maxPric = shopSku.getData().get(i).getPrice();
            }
        }
        final TextView tvShopDetailPrice = (TextView) dialog.findViewById(R.id.tvShopDetailPrice);
        final TextView tvShopDetailPriceInfo = (TextView) dialog.findViewById(R.id.tvShopDetailPriceInfo);
        // Prices 1990, 2590 and 1990 give min 1990 and max 2590, shown as "￥" + priceFormat(1990)
        // + "-" + priceFormat(2590). When every spec costs the same, a single price is shown.
        if (minPric == maxPric) {
            tvShopDetailPrice.setText("￥" + MyStringUtil.priceFormat(maxPric));
        } else {
            tvShopDetailPrice.setText("￥" + MyStringUtil.priceFormat(minPric) + "-" + MyStringUtil.priceFormat(maxPric));
        }
        final TextView tvShopDetailInventory = (TextView) dialog.findViewById(R.id.tvShopDetailInventory);
        // Until a selection changes them, the stock text and the image are those of the first
        // spec.
        tvShopDetailInventory.setText("库存" + shopSku.getData().get(0).getInventory() + "件");
        final TextView tvShopDetailSkuInfo = (TextView) dialog.findViewById(R.id.tvShopDetailSkuInfo);
        final ImageView ivShopDetailInfoDialogAvator = (ImageView) dialog.findViewById(R.id.ivShopDetailInfoDialogAvator);
        // The try keeps an image-load exception from stopping the rest of the dialog setup.
        try {
            Glide.with(this).load(shopSku.getData().get(0).getSkuDefaultImg()).into(ivShopDetailInfoDialogAvator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.findViewById(R.id.ivShopDetailBottomDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        labsDialog.setLabels(shopSku.getData(), new LabelsView.LabelTextProvider<ShopDetailSkuBean.DataBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ShopDetailSkuBean.DataBean data) {
                label.setLines(1);
                // Sold-out specs are struck through and greyed but can still be tapped. The select
                // listener below rejects them.
                if (data.getInventory() == 0) {
                    label.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    label.setTextColor(getResources().getColor(R.color.color_bottom_text_normal));
                }
                return data.getSkuTitle();
            }
        });
        // Restores the earlier choice. If the saved skuId matches a spec, that label is selected,
        // its stock becomes the cap and the count label shows buyNums.
        for (int i = 0; i < shopSku.getData().size(); i++) {
            if (skuId == shopSku.getData().get(i).getSkuId()) {
                labsDialog.setSelects(new int[]{i});
                maxNums = shopSku.getData().get(i).getInventory();
                tv_num.setText("" + buyNums);
            }
        }
        labsDialog.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                ShopDetailSkuBean.DataBean thisBean = (ShopDetailSkuBean.DataBean) data;
                tvShopDetailPrice.setText("￥" + MyStringUtil.priceFormat(thisBean.getPrice()));
                tvShopDetailInventory.setText("库存" + thisBean.getInventory() + "件");
                tvShopDetailSkuInfo.setText("已选" + thisBean.getSkuTitle());
                tvShopDetailPriceInfo.setText("￥" + MyStringUtil.priceFormat(thisBean.getPrice()));
                // Picking a sold-out spec shows a toast and clears the selection. skuId, skuName
                // and skuPrice keep their previous values, while the price and stock texts above
                // already show the sold-out spec.
                if (thisBean.getInventory() == 0) {
                    ToastUtil.showLongToastCenter("当前规格没有库存");
                    labsDialog.clearAllSelect();
                } else {
                    maxNums = thisBean.getInventory();
                    // the count comes down to the stock of a spec that has less
                    if (buyNums > maxNums) {
                        // With buyNums 5 and a newly picked spec holding 2 in stock, the count
                        // drops to 2.
                        buyNums = maxNums;
                        tv_num.setText("" + buyNums);
                    }
                    Glide.with(ShopDetailMainActivity.this).load(thisBean.getSkuDefaultImg()).into(ivShopDetailInfoDialogAvator);
                    // These fields are written only for in-stock picks, and they persist in the
                    // activity after the dialog closes.
                    skuId = thisBean.getSkuId();
                    skuName = thisBean.getSkuTitle();
                    skuPrice = thisBean.getPrice();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way of closing the dialog, whether the close button, the add-to-cart path
                // or the system, copies skuName to the spec label.
                tvShopDetailStopType.setText(skuName);
            }
        });
        dialog.findViewById(R.id.tvShopDetailDialogBuyNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check repeats the one in goConfirmOrder, so neither path goes on without a
                // spec.
                if (skuId == 0) {
                    ToastUtil.showLongToastCenter("请选择规格");
                    return;
                }
                if (flag == 1) {
                    goConfirmOrder();
                } else {
                    dialog.dismiss();
                    if (httpPresenter == null) {
                        httpPresenter = new HttpPresenter();
                    }
                    // All values go to the presenter as strings, and the store id comes from the
                    // detail reply. The reply is handled by the addOneShopCar case in onSuccess.
                    httpPresenter.addOneShopCar(skuId + "", buyNums + "", shopDataBean.getData().getGoods().getStoreId() + "", LoginPreferenceTool.getInstance(ShopDetailMainActivity.this).getToken(), ShopDetailMainActivity.this);
                }
            }
        });
    }

    /**
     * Shows the gift note and the claimable coupons in a bottom sheet. It needs the detail reply
     * and shows a toast instead when it is missing.
     */
    private void shopSailBottomDialog() {     //查看优惠券和赠品
        if(shopDataBean == null){
            ToastUtil.showLongToastCenter("商品信息为空");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View view = View.inflate(this, R.layout.dialog_bottom_shop_detail_sail_info, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();
        TextView tvBottomSailZengpin = (TextView) view.findViewById(R.id.tvBottomSailZengpin);
        // An empty gift note hides both the promotion block and the gift block.
        if (TextUtils.isEmpty(shopDataBean.getData().getGoods().getPresentNote())) {
            LinearLayout llShopDetailBottomDialogCuXiao = (LinearLayout) view.findViewById(R.id.llShopDetailBottomDialogCuXiao);
            LinearLayout llBottomSailPresent = (LinearLayout) view.findViewById(R.id.llBottomSailPresent);
            llShopDetailBottomDialogCuXiao.setVisibility(View.GONE);
            llBottomSailPresent.setVisibility(View.GONE);
        } else {
            tvBottomSailZengpin.setText(shopDataBean.getData().getGoods().getPresentNote());
        }
        // The coupon list is bound only when the reply carries at least one coupon. Otherwise the
        // RecyclerView stays empty.
        if (shopDataBean.getData().getCouponVOList() != null && shopDataBean.getData().getCouponVOList().size() > 0) {
            RecyclerView rcShopDetailBottomSailList = (RecyclerView) dialog.findViewById(R.id.rcShopDetailBottomSailList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcShopDetailBottomSailList.setLayoutManager(linearLayoutManager);

            cpuponAdapter = new CommonAdapter<ShopDetailMainBean.DataBean.CouponVOListBean>(this, R.layout.item_shop_detail_bottom_sail, shopDataBean.getData().getCouponVOList()) {
                @Override
                public void convert(ViewHolder holder, final ShopDetailMainBean.DataBean.CouponVOListBean coupon) {
                    holder.setText(R.id.tvVouponUseAmount, "￥" + MyStringUtil.priceFormat(coupon.getUsedAmount()));
                    holder.setText(R.id.tvVouponWithAmount, "满" + MyStringUtil.priceFormat(coupon.getWithAmount()) + "元使用");
                    holder.setText(R.id.tvVouponRemarks, "" + coupon.getName());
                    // The validity range shows both timestamps as yyyy.MM.dd, joined by a dash.
                    holder.setText(R.id.tvVouponTime, MyStringUtil.timeStamp2Date(coupon.getStartTime(), "yyyy.MM.dd") + "-" + MyStringUtil.timeStamp2Date(coupon.getEndTime(), "yyyy.MM.dd"));
                    final RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rlVouponBg);
                    // A couponHistoryId of 0 marks an unclaimed coupon. Tapping it switches to the
                    // claimed background straight away and then sends the claim request. A nonzero
                    // id gets the claimed background and no tap handler.
                    if (coupon.getCouponHistoryId() == 0) {
                        rl.setBackgroundResource(R.mipmap.icon_bg_bootom_sail2);
                        rl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl.setBackgroundResource(R.mipmap.icon_bg_bootom_sail);
                                httpPresenter.couponCollection("" + coupon.getCouponId(), LoginPreferenceTool.getInstance(ShopDetailMainActivity.this).getToken(), ShopDetailMainActivity.this);
                            }
                        });
                    } else {
                        rl.setBackgroundResource(R.mipmap.icon_bg_bootom_sail);
                    }
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            rcShopDetailBottomSailList.setAdapter(cpuponAdapter);
        }
        dialog.findViewById(R.id.ivShopDetailBottomDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //暂停轮播
    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the page is hidden and resumes in onResume.
        bnShopDetailBanner.pause();
    }

    //开始轮播
    @Override
    public void onResume() {
        super.onResume();
        // start also runs from setBanner, so autoplay restarts on resume as well as after each
        // detail reply.
        bnShopDetailBanner.start();
    }

    /**
     * Stock cap for the purchase count. It is set from the first spec when the dialog opens and
     * from each in-stock spec the user selects.
     */
    int maxNums = 0;
    /**
     * The calls in onClick pass the literals 1 and 2, which match these two constants.
     */
    private final int buyFlag = 1;
    private final int carFlag = 2;

    /**
     * Routes every bound click. Wrapper layouts and floating duplicates share the case of the
     * control they mirror.
     */
    @OnClick({R.id.ivShopDetailBottomKefu, R.id.ivShopDetailBottomGouWuChe, R.id.ivShopDetailBottomDianPu, R.id.tvShopDetailBuyNow, R.id.tvShopDetailStopType, R.id.tvShopDetailAddCar, R.id.ivShopDetailCollection, R.id.ivShopDetailTitleShare, R.id.tvtvBuyNowAddressNote, R.id.llShopDetailCommon1, R.id.llShopDetailCommon2, R.id.llShopDetailCommon3, R.id.ivShopDetailTitleShareDown, R.id.llShopDetailTitle1, R.id.llShopDetailTitle2, R.id.llShopDetailTitle3, R.id.llShopDetailGradeLayout, R.id.llShopDetailCollection, R.id.lvShopDetailOnSailLayout})
    public void onClick(View view) {
        // Wrapper layouts share the case of the control they wrap. The spec label, the buy button
        // and the address line all open the dialog in buy mode.
        switch (view.getId()) {
            case R.id.ivShopDetailBottomKefu:
                //在线客服
                startActivity(new Intent().putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID").putExtra("title", "在线客服").setClass(this, WebViewActivity.class));
                break;
            case R.id.ivShopDetailBottomGouWuChe:
                // Returns to the main activity with the goToShopCar extra, which MainActivity
                // handles.
                startActivity(new Intent().setClass(ShopDetailMainActivity.this, MainActivity.class).putExtra("goToShopCar", "goToShopCar"));
                break;
            case R.id.ivShopDetailBottomDianPu:
                // Opens the store page for this product's store id. It reads shopDataBean without
                // a check, so the detail reply must already be in.
                startActivity(new Intent().putExtra("storeID", shopDataBean.getData().getGoods().getStoreId() + "").setClass(this, SearchShopIntroduceActivity.class));
                break;

            case R.id.tvShopDetailStopType:
                shopInfoBottomDialog(1);
                break;
            case R.id.tvShopDetailAddCar:
                // The only entry that opens the spec dialog in cart mode.
                shopInfoBottomDialog(2);
                break;
            case R.id.tvShopDetailBuyNow:
                shopInfoBottomDialog(1);
                break;
            case R.id.tvtvBuyNowAddressNote:
                shopInfoBottomDialog(1);
                break;
            case R.id.ivShopDetailTitleShareDown:
            case R.id.ivShopDetailTitleShare:
                rcShopDetailGradeList.scrollToPosition(6);
                LogUtils.e("1111");
                break;
            // Each tab makes its own title 15sp and pink and shows its indicator, while the other
            // two return to 13sp black. Tab 1 scrolls to the top, and initGradeRecycleview
            // triggers it through callOnClick.
            case R.id.llShopDetailTitle1:
                tvShopDetailTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvShopDetailTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvShopDetailTitle3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvShopDetailTitle1.setTextColor(getResources().getColor(R.color.pink_shoping_main));
                tvShopDetailTitle2.setTextColor(getResources().getColor(R.color.black_font));
                tvShopDetailTitle3.setTextColor(getResources().getColor(R.color.black_font));
                ivShopDetailTitleDes1.setVisibility(View.VISIBLE);
                ivShopDetailTitleDes2.setVisibility(View.INVISIBLE);
                ivShopDetailTitleDes3.setVisibility(View.INVISIBLE);
                svShopDetailMainScroll.scrollTo(0, 0);
                break;
            case R.id.llShopDetailTitle3:
                tvShopDetailTitle3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvShopDetailTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvShopDetailTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvShopDetailTitle3.setTextColor(getResources().getColor(R.color.pink_shoping_main));
                tvShopDetailTitle1.setTextColor(getResources().getColor(R.color.black_font));
                tvShopDetailTitle2.setTextColor(getResources().getColor(R.color.black_font));
                ivShopDetailTitleDes3.setVisibility(View.VISIBLE);
                ivShopDetailTitleDes1.setVisibility(View.INVISIBLE);
                ivShopDetailTitleDes2.setVisibility(View.INVISIBLE);
                // The target is the bottom of the recommendations minus the top bar and navigation
                // bar heights and 50 px. A bottom of 2400 with a 150 px bar and a 120 px
                // navigation bar scrolls to 2080.
                svShopDetailMainScroll.scrollTo(0, lvShopIndoRecommondLayout.getBottom() - rlTopView.getHeight() - ImmersionBar.getNavigationBarHeight(this) - 50);
                break;
            case R.id.llShopDetailTitle2:
                tvShopDetailTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvShopDetailTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvShopDetailTitle3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvShopDetailTitle2.setTextColor(getResources().getColor(R.color.pink_shoping_main));
                tvShopDetailTitle1.setTextColor(getResources().getColor(R.color.black_font));
                tvShopDetailTitle3.setTextColor(getResources().getColor(R.color.black_font));
                ivShopDetailTitleDes2.setVisibility(View.VISIBLE);
                ivShopDetailTitleDes1.setVisibility(View.INVISIBLE);
                ivShopDetailTitleDes3.setVisibility(View.INVISIBLE);
                rcShopDetailGradeList.scrollTo(0, 500);
                // The target is the top of the review block minus the same two heights and 80 px.
                // A top of 1500 with 150 and 120 px bars scrolls to 1150.
                svShopDetailMainScroll.scrollTo(0, llShopDetailGradeLayout.getTop() - rlTopView.getHeight() - ImmersionBar.getNavigationBarHeight(this) - 80);
                break;
            case R.id.llShopDetailCollection:
            case R.id.ivShopDetailCollection:
                if (httpPresenter == null) {
                    httpPresenter = new HttpPresenter();
                }
                // The same request serves both add and remove. The icon changes only when the
                // reply reaches onSuccess, which reports the new state.
                httpPresenter.addOneShopCollection(shopId, LoginPreferenceTool.getInstance(this).getToken(), this);
                break;
            case R.id.llShopDetailGradeLayout:
                // Passes the whole detail bean to the review page, which shows every review and
                // not just the first three.
                startActivity(new Intent().setClass(this, ShopDetailGradeActivity.class).putExtra("shopInfo", shopDataBean));
                break;
            // 优惠券页面调起的dialog
            case R.id.lvShopDetailOnSailLayout:
                shopSailBottomDialog();

                break;

            case R.id.llShopDetailCommon1:
                // Opens another instance of this activity for the recommended product in that
                // slot. The try turns a missing slot or a null bean into a tap that does nothing.
                try {
                    startActivity(new Intent().putExtra("goodId", "" + shopDataBean.getData().getGoodsVOList().get(0).getId()).setClass(ShopDetailMainActivity.this, ShopDetailMainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llShopDetailCommon2:
                try {
                    startActivity(new Intent().putExtra("goodId", "" + shopDataBean.getData().getGoodsVOList().get(1).getId()).setClass(ShopDetailMainActivity.this, ShopDetailMainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llShopDetailCommon3:
                try {
                    startActivity(new Intent().putExtra("goodId", "" + shopDataBean.getData().getGoodsVOList().get(2).getId()).setClass(ShopDetailMainActivity.this, ShopDetailMainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds a one-store, one-line order from the dialog's fields and hands it to the buy-now
     * screen.
     */
    private void goConfirmOrder() {   //立即购买
        listBean = new ArrayList<>();
        // When no spec is chosen, it prompts and reopens the picker in buy mode instead of
        // building an order.
        if (skuId == 0) {
            ToastUtil.showLongToastCenter("请选择规格");
            shopInfoBottomDialog(1);
            return;
        }
        BuyGoodListBean bean = new BuyGoodListBean();
        List<BuyGoodListBean.GoodsCartMapBean> listtemp = new ArrayList<>();
        bean.setGoodsCartMap(listtemp);
        // The single cart line carries the count, the spec id as proid, and the spec's name and
        // price.
        BuyGoodListBean.GoodsCartMapBean beantemp = new BuyGoodListBean.GoodsCartMapBean();
        beantemp.setNumber(buyNums);
        beantemp.setProid(skuId);
        beantemp.setSkuName(skuName);
        beantemp.setSkuPrice(skuPrice);
        listtemp.add(beantemp);
        // Store id and name come from the detail reply, so the order names the product's own
        // store.
        bean.setStoreid(shopDataBean.getData().getGoods().getStoreId());
        bean.setStoreName(shopDataBean.getData().getGoods().getStoreName());
        listBean.add(bean);
        // listBean holds just this one entry, which is passed along with the product title, spec
        // name and title picture.
        ShopDetailBuyNowNewActivity.go(this, listBean.get(0), shopDataBean.getData().getGoods().getTitle(), skuName, shopDataBean.getData().getGoods().getTitlepic());

    }

    @Override
    public void onRequest() {
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int setImmersionColor() {
        // Transparent matches the title bar's alpha of 0 at the top of the page.
        return android.R.color.transparent;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_shop_detail_main;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return true;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs the device brand, model, language and device name for diagnostics. It is called from
     * initview just before the brand check.
     */
    private void get() {
        LogUtils.e("手机厂商：" + EquipmentUtil.getDeviceBrand());
        LogUtils.e("手机型号：" + EquipmentUtil.getSystemModel());
        LogUtils.e("手机当前系统语言：" + EquipmentUtil.getSystemLanguage());
        LogUtils.e("手机设备名：" + EquipmentUtil.getSystemDevice());
    }
}
