/*
 * Shows an order-confirmation screen for either one product bought directly or a set of cart
 * items. It groups the items into per-store entries for the server, adds up goods, freight and
 * coupons, and submits the order. Input arrives through static fields: go() fills beans, listBeans
 * and beanShops before starting the activity, while the cart path needs the public static cartBean
 * to hold rows before launch. onCreate binds views and runs setData, which picks a path by whether
 * beans and listBeans are both set; the cart path's confirmation reply and the default-address
 * reply both arrive in onSuccess by tag. The buy button posts listBeans with the picked or default
 * address, and onDestroy nulls every static field.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.AddressListJKBean;
import com.tornerio.lovcae.bean.AddressOneBean;
import com.tornerio.lovcae.bean.BuyGoodListBean;
import com.tornerio.lovcae.bean.ConfirmOrderBean;
import com.tornerio.lovcae.bean.GetCarBean;
import com.tornerio.lovcae.bean.GoPayBean;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.ownmodule.AlladdressListActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.google.gson.Gson;
import com.quavalia.supervise.net.HttpPresenter;

import java.util.ArrayList;
import java.util.List;

import me.shihao.library.XRadioGroup;

import org.jetbrains.annotations.Nullable;

/**
 * 确认订单
 */
public class ShopDetailBuyNowActivity extends CommonBaseActivity {

    /**
     * Confirmation reply for the cart path, set in onSuccess under "buygoodList"; it carries each
     * store's freight and coupon list.
     */
    ConfirmOrderBean orderBean;
    /**
     * Per-store order entries that are serialized to JSON for confirmation and for order creation.
     * The field is static so go() can hand it over before an instance exists.
     */
    static List<BuyGoodListBean> listBeans = new ArrayList<>();
    /**
     * Product detail for the direct-buy path. It supplies the price, store name, image and title
     * of the single row, and the coupons in the bottom dialog.
     */
    static ShopDetailMainBean beanShops;
    /**
     * Goods total plus freight plus the coupon sum, which is zero or below; it is also written
     * into the first order entry's price.
     */
    private int finalPrice = 0;
    @BindView(R.id.rcShopDetailBuyNow)
    RecyclerView rcShopDetailBuyNow;
    @BindView(R.id.tvShopDetailBuyNowPrice)
    TextView tvShopDetailBuyNowPrice;
    @BindView(R.id.tvShopDetailBuyNowPriceYunFei)
    TextView tvShopDetailBuyNowPriceYunFei;
    @BindView(R.id.tvShopDetailBuyNowSumInfo)
    TextView tvShopDetailBuyNowSumInfo;
    @BindView(R.id.tvShopDetailBuyNowMoneyInfo)
    TextView tvShopDetailBuyNowMoneyInfo;
    @BindView(R.id.tvShopDetailBuyNowBottomMoney)
    TextView tvShopDetailBuyNowBottomMoney;
    @BindView(R.id.tvShopDetailBuyNowBottomBuy)
    TextView tvShopDetailBuyNowBottomBuy;
    @BindView(R.id.etShopDetailBuyNowRemark)
    EditText etShopDetailBuyNowRemark;

    @BindView(R.id.ivShopDetailBuyNowPosition)
    ImageView ivShopDetailBuyNowPosition;
    @BindView(R.id.tvBuyNowAddressNameAndPhone)
    TextView tvBuyNowAddressNameAndPhone;
    @BindView(R.id.tvBuyNowAddressInfo)
    TextView tvBuyNowAddressInfo;

    @BindView(R.id.llBuyNowAddress)
    LinearLayout llBuyNowAddress;
    @BindView(R.id.rlShopBuyAddress)
    RelativeLayout rlShopBuyAddress;
    @BindView(R.id.tvShopDetailBuyNowPriceYouHuiQuan)
    TextView tvShopDetailBuyNowPriceYouHuiQuan;
    @BindView(R.id.tvShopDetailBuyNowPricePingTai)
    TextView tvShopDetailBuyNowPricePingTai;
    @BindView(R.id.box_shopname)
    CheckBox boxShopname;

    /**
     * These hooks answer each of the base activity's feature questions with false or 0, and
     * layoutId supplies the screen layout.
     */
    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_shop_detail_buy_now;
    }

    /**
     * Address picked on the address list screen; it stays null until a pick returns, and until
     * then orders use addressDefault.
     */
    AddressListJKBean.AddressListBean addressBean;
    private AddressOneBean addressDefault;
    private GoPayBean goPayBean;

    /**
     * The presenter is created lazily, and the default address is requested with the login token;
     * the reply comes back through onSuccess under "getDefaultAddress".
     */
    @Override
    protected void initData() {
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        httpPresenter.getDefaultAddress(LoginPreferenceTool.getInstance(this).getToken(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initview, because setData writes straight into the bound
        // TextViews and RecyclerView.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        setTitle("确认订单");
        setData();
    }

    /**
     * Confirmation reply passed in by go() for the direct-buy path; when both it and listBeans are
     * non-null, setData takes that path.
     */
    static ConfirmOrderBean beans;
    /**
     * Display rows, one per product spec, which the totals and the goods list both read. The
     * direct-buy path builds a single row here; the cart path reads rows that must already be
     * present.
     */
    public static ArrayList<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO> cartBean;

    /**
     * Builds the order entries for the chosen path, then computes the totals, fills the price
     * views and sets up the goods list.
     */
    private void setData() {
        if (beans != null && listBeans != null) {
            cartBean = new ArrayList<>();

            // Only index 0 is touched, so the direct-buy path expects listBeans to hold at least
            // one entry.
            listBeans.get(0).setPrice(beanShops.getData().getGoods().getPrice());
            // the store's coupon, when it has one, goes with the order
            if (beans.getData().get(0).getCoupon() != null) {
                listBeans.get(0).setCouponId(beans.getData().get(0).getCoupon().getCouponId());
            }
            // The single row always has quantity "1", takes its spec name from the "skuName" extra
            // that go() set, and takes its freight from the first order entry.
            GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO bean = new GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO(beanShops.getData().getGoods().getStoreName(), beanShops.getData().getGoods().getTitlepic(),
                    beanShops.getData().getGoods().getTitle(), getIntent().getStringExtra("skuName"), beanShops.getData().getGoods().getPrice(), "1", listBeans.get(0).getFreight());
            cartBean.add(bean);

        } else {
            // Rows are grouped by store, and a new entry is started whenever a row's store name
            // differs from the previous row's, so one store's rows must be adjacent. For example,
            // stores A,A,B give two entries (A with two goods), while A,B,A give three.
            listBeans = new ArrayList<>();
            BuyGoodListBean bean = new BuyGoodListBean();
            List<BuyGoodListBean.GoodsCartMapBean> beanList = new ArrayList<>();
            String mStoreName = "";
            for (int i = 0; i < cartBean.size(); i++) {
                if (!mStoreName.equals(cartBean.get(i).getStoreName())) {
                    bean = new BuyGoodListBean();
                    beanList = new ArrayList<>();
                }
                // Store fields are rewritten on every row, so an entry ends up with the last row's
                // price. A store id that is not numeric throws NumberFormatException.
                bean.setStoreid(Integer.parseInt(cartBean.get(i).getStoreId()));
                bean.setStoreName(cartBean.get(i).getStoreName());
                bean.setPrice(cartBean.get(i).getPrice());
                BuyGoodListBean.GoodsCartMapBean goodsCartMapBean = new BuyGoodListBean.GoodsCartMapBean();
                goodsCartMapBean.setProid(cartBean.get(i).getSkuId());
                // The count is parsed as a double and then truncated, so "2.0" becomes 2 and "2.7"
                // also becomes 2.
                goodsCartMapBean.setNumber((int) Double.parseDouble(cartBean.get(i).getNumber()));
                beanList.add(goodsCartMapBean);
                // The same list object is set again on each row, so goods added to a group that
                // has already been stored still show up in it.
                bean.setGoodsCartMap(beanList);
                // An entry is added only on its group's first row; later rows of the same store
                // modify the object already in listBeans.
                if (!mStoreName.equals(cartBean.get(i).getStoreName())) {
                    listBeans.add(bean);
                    mStoreName = cartBean.get(i).getStoreName();
                }
            }
            // The confirmation reply arrives later in onSuccess, so the totals below are computed
            // before that reply has updated freight or coupons.
            goConfirmOrder();
        }
        // Goods are price times quantity, but freight is added once per item regardless of
        // quantity. The += narrows each sum to int. Example: 1000×2 and 500×1 with freight 100
        // each give sumPrice 2500 and sumFreight 200.
        int sumPrice = 0;
        int sumFreight = 0;
        for (int i = 0; i < cartBean.size(); i++) {
            int count = (int) (Double.parseDouble(cartBean.get(i).getNumber()));
            sumPrice += cartBean.get(i).getPrice() * count;
            sumFreight += cartBean.get(i).getFreight();
        }

        // Each coupon's used amount is subtracted, so the sum is zero or negative. With coupons of
        // 300 and 200 it is -500, and the example above then gives finalPrice 2500 - 500 + 200 =
        // 2200.
        int sumCoupon = 0;
        if (beans != null) {
            for (int i = 0; i < beans.getData().size(); i++) {
                if (beans.getData().get(i).getCoupon() != null) {
                    sumCoupon -= beans.getData().get(i).getCoupon().getUsedAmount();
                }
            }
        } else if (orderBean != null) {
            // the cart's confirmation has not answered yet when the screen opens
            for (int i = 0; i < orderBean.getData().size(); i++) {
                if (orderBean.getData().get(i).getCoupon() != null) {
                    sumCoupon -= orderBean.getData().get(i).getCoupon().getUsedAmount();
                }
            }
        }

        finalPrice = sumPrice + sumCoupon + sumFreight;
        // This overwrites the product price that the direct-buy path set on the first entry with
        // the full payable total.
        listBeans.get(0).setPrice(finalPrice);
        tvShopDetailBuyNowPrice.setText("￥" + MyStringUtil.priceFormat(sumPrice));
        tvShopDetailBuyNowPriceYunFei.setText("￥" + MyStringUtil.priceFormat(sumFreight));
        // The count is the number of rows, not the total quantity: 1000×2 plus 500×1 is shown as 2
        // items.
        tvShopDetailBuyNowSumInfo.setText("共" + cartBean.size() + "件");
        tvShopDetailBuyNowMoneyInfo.setText("￥" + MyStringUtil.priceFormatForDouble(finalPrice));
        tvShopDetailBuyNowPricePingTai.setText("￥" + MyStringUtil.priceFormatForDouble(sumCoupon));

        tvShopDetailBuyNowBottomMoney.setText("共" + cartBean.size() + "件  实付金额：￥" + MyStringUtil.priceFormatForDouble(finalPrice));

        // The listener only logs when the checked id is rgAQfterSailBox; any other id does
        // nothing.
        XRadioGroup rgShopDetailBuyNowRG = findViewById(R.id.rgShopDetailBuyNowRG);
        rgShopDetailBuyNowRG.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rgAQfterSailBox:
                        LogUtils.e(checkedId + "rgAQfterSailBox  is checked" + ((RadioButton) findViewById(R.id.rgAQfterSailBox)).isChecked());
                        break;
                }
            }
        });

        initGoodsList();
    }


    /**
     * The statics must be set before the activity starts, because setData reads them during
     * onCreate. Passing a null bean or list sends the screen down the cart path, and name travels
     * as the "skuName" extra.
     */
    public static void go(Context context, ShopDetailMainBean beanShop, ConfirmOrderBean bean,  List<BuyGoodListBean> listBean, String name) {
        beans = bean;
        listBeans = listBean;
        beanShops = beanShop;
        context.startActivity(new Intent().putExtra("skuName",name).setClass(context, ShopDetailBuyNowActivity.class));
    }

    @Override
    public void onRequest() {

    }

    List<ConfirmOrderBean.DataBean.CouponVOListBean> couponVOList=new ArrayList<>();
    /**
     * Replies are told apart by the tag string that the presenter call passed back.
     */
    @Override
    public void onSuccess(@Nullable String tag, @Nullable Object object) {
        switch (tag) {
            case "getDefaultAddress":
                addressDefault = (AddressOneBean) object;
                setDefaultAddData();
                break;
            case "buygoodList":
                orderBean = (ConfirmOrderBean) object;
                // Each order entry takes the freight of the reply item with the same store id;
                // entries with no match keep their old freight.
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < orderBean.getData().size(); j++) {
                        if (orderBean.getData().get(j).getStoreid() == listBeans.get(i).getStoreid()) {
                            listBeans.get(i).setFreight(orderBean.getData().get(j).getFreight());
                        }
                    }
                }
                // Every store's coupons are copied field by field into one flat list, which the
                // bottom dialog shows when the product detail has no coupons.
                for (int i = 0; i < orderBean.getData().size(); i++) {
                    for(int k=0;k<orderBean.getData().get(i).getCouponVOList().size();k++){
                        ConfirmOrderBean.DataBean.CouponVOListBean couponVOListBean=orderBean.getData().get(i).getCouponVOList().get(k);
                        ConfirmOrderBean.DataBean.CouponVOListBean couponCopy=new ConfirmOrderBean.DataBean.CouponVOListBean();
                        couponCopy.setCouponHistoryId(couponVOListBean.getCouponHistoryId());
                        couponCopy.setCouponId(couponVOListBean.getCouponId());
                        couponCopy.setEndTime(couponVOListBean.getEndTime());
                        couponCopy.setIcon(couponVOListBean.getIcon());
                        couponCopy.setName(couponVOListBean.getName());
                        couponCopy.setRemark(couponVOListBean.getRemark());
                        couponCopy.setStartTime(couponVOListBean.getStartTime());
                        couponCopy.setStatus(couponVOListBean.getStatus());
                        couponCopy.setStoreId(couponVOListBean.getStoreId());
                        couponCopy.setUsed(couponVOListBean.getUsed());
                        couponCopy.setUsedAmount(couponVOListBean.getUsedAmount());
                        couponCopy.setValidEndTime(couponVOListBean.getValidEndTime());
                        couponCopy.setValidStartTime(couponVOListBean.getValidStartTime());
                        couponCopy.setUseStatus(couponVOListBean.getUseStatus());
                        couponCopy.setWithAmount(couponVOListBean.getWithAmount());
                        couponCopy.setStoreLogo(couponVOListBean.getStoreLogo());
                        couponCopy.setStoreName(couponVOListBean.getStoreName());
                        couponVOList.add(couponCopy);
                    }
                }
                for(int i=0;i<cartBean.size();i++){

                }
                break;
            case "orderCreate":
                goPayBean = (GoPayBean) object;

                break;

        }
    }

    /**
     * Name and phone are separated by a tab, and the address text goes on its own line.
     */
    private void setDefaultAddData() {
        tvBuyNowAddressNameAndPhone.setText(addressDefault.getAddress().getUsername() + "\t" + addressDefault.getAddress().getPhone());
        tvBuyNowAddressInfo.setText(addressDefault.getAddress().getAddress());
    }

    /**
     * Handles the coupon row, the buy button and the address row.
     */
    @OnClick({R.id.rlShopDetailBuyNowYouHuiQuan, R.id.tvShopDetailBuyNowBottomBuy, R.id.rlShopBuyAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlShopDetailBuyNowYouHuiQuan:
                shopSailBottomDialog();
                break;
            case R.id.tvShopDetailBuyNowBottomBuy:
                if (httpPresenter == null) {
                    httpPresenter = new HttpPresenter();
                }
                if (addressBean == null) {
                    // With no address picked, the order uses the default address fetched in
                    // initData. The entries are serialized with List.class as the declared type.
                    httpPresenter.orderCreate(addressDefault, new Gson().toJson(listBeans, List.class), "", LoginPreferenceTool.getInstance(ShopDetailBuyNowActivity.this).getToken(), this);

                } else {
                    httpPresenter.orderCreate(addressBean, new Gson().toJson(listBeans, List.class), "", LoginPreferenceTool.getInstance(ShopDetailBuyNowActivity.this).getToken(), this);

                }
                break;
            case R.id.rlShopBuyAddress:
                // Opens the address list in selection mode with request code 1001.
                startActivityForResult(new Intent().putExtra("isSelectAddress", true).setClass(this, AlladdressListActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code, not the request code, so the picker must finish with
        // result code 1001 and put an "addressBean" parcelable in the result.
        if (resultCode == 1001) {
            addressBean = data.getParcelableExtra("addressBean");

            tvBuyNowAddressNameAndPhone.setText(addressBean.getUsername() + "\t" + addressBean.getPhone());
            tvBuyNowAddressInfo.setText(addressBean.getAddress());
        }
    }

    //商品列表
    private void initGoodsList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);

        // Vertical scrolling is turned off, so this list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Keeps the goods list from taking focus in touch mode.
        rcShopDetailBuyNow.setFocusableInTouchMode(false);
        rcShopDetailBuyNow.setLayoutManager(manager);

        // The adapter holds the cartBean list itself, so it shows whatever rows setData left
        // there.
        rcShopDetailBuyNow.setAdapter(new CommonAdapter<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO>(this, R.layout.item_shop_confirm_buy, cartBean) {
            @Override
            public void convert(ViewHolder holder, GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO bean) {
                // The store checkbox is shown unless the row's store name equals "", so a null
                // name still shows it.
                if (!"".equals(bean.getStoreName())) {
                    holder.getView(R.id.cbox_shopname).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.cbox_shopname).setVisibility(View.GONE);
                }
                CheckBox checkBox = (CheckBox) holder.getView(R.id.cbox_shopname);
                checkBox.setText(bean.getStoreName());
                holder.setImageUrl(ShopDetailBuyNowActivity.this, R.id.ivGoodsIcon, bean.getSkuDefaultImg());
                holder.setText(R.id.tv_goodname, bean.getSpuName());
                holder.setText(R.id.tv_goodsize, "规格：" + bean.getSkuName());
                holder.setText(R.id.tv_my_price, "￥" + MyStringUtil.priceFormat(bean.getPrice()));
                // The quantity is shown as stored, without the truncation that the totals apply.
                holder.setText(R.id.tv_status, "X" + bean.getNumber());
                LogUtils.e("" + "11111");
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the statics stops a later launch from reusing this order, so the next go() call
        // or cart launch has to set them again.
        beans = null;
        listBeans = null;
        beanShops = null;
        cartBean = null;
    }

    //购车结算
    private void goConfirmOrder() {
        // Sends the grouped entries with the login token; the reply is handled in onSuccess under
        // "buygoodList".
        httpPresenter.confirmShopBuy(new Gson().toJson(listBeans), LoginPreferenceTool.getInstance(ShopDetailBuyNowActivity.this).getToken(), ShopDetailBuyNowActivity.this);
    }

    //显示底部对话框
    private void shopSailBottomDialog() {
        // Builds a full-width dialog anchored to the bottom of the screen, with height wrapped to
        // its content.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View view = View.inflate(this, R.layout.dialog_bottom_shop_detail_sail_info, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,   //dialog 包裹内容
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        ((TextView) view.findViewById(R.id.tvBottomSailZengpin)).setText("");

        // Uses the product detail's coupons when that list is present and non-empty; otherwise it
        // falls back to the coupons flattened from the confirmation reply.
        if (beanShops != null && beanShops.getData().getCouponVOList() != null && beanShops.getData().getCouponVOList().size() > 0) {
            RecyclerView rc = dialog.findViewById(R.id.rcShopDetailBottomSailList);
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            rc.setLayoutManager(manager);

            rc.setAdapter(new CommonAdapter<ShopDetailMainBean.DataBean.CouponVOListBean>(this, R.layout.item_shop_detail_bottom_sail, beanShops.getData().getCouponVOList()) {
                @Override
                public void convert(ViewHolder holder, ShopDetailMainBean.DataBean.CouponVOListBean bean) {
                    // Amounts here pass through priceFormat, while the fallback branch prints them
                    // unformatted.
                    holder.setText(R.id.tvVouponUseAmount, "￥" + MyStringUtil.priceFormat(bean.getUsedAmount()));
                    holder.setText(R.id.tvVouponWithAmount, "满" + MyStringUtil.priceFormat(bean.getWithAmount()) + "元使用");
                    holder.setText(R.id.tvVouponRemarks, "" + bean.getRemark());
                    // The validity range is shown as two timestamps formatted yyyy.MM.dd and
                    // joined by a dash.
                    holder.setText(R.id.tvVouponTime, MyStringUtil.timeStamp2Date(bean.getStartTime(), "yyyy.MM.dd") + "-" + MyStringUtil.timeStamp2Date(bean.getEndTime(), "yyyy.MM.dd"));
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            });
        } else {


            RecyclerView rc = dialog.findViewById(R.id.rcShopDetailBottomSailList);
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            rc.setLayoutManager(manager);
            // Binds couponVOList itself, so it shows whatever the "buygoodList" reply has added by
            // the time the dialog opens.
            rc.setAdapter(new CommonAdapter<ConfirmOrderBean.DataBean.CouponVOListBean>(this, R.layout.item_shop_detail_bottom_sail, couponVOList) {
                @Override
                public void convert(ViewHolder holder, ConfirmOrderBean.DataBean.CouponVOListBean bean) {
                    holder.setText(R.id.tvVouponUseAmount, "￥" + bean.getUsedAmount());
                    holder.setText(R.id.tvVouponWithAmount, "满" + bean.getWithAmount() + "元使用");
                    holder.setText(R.id.tvVouponRemarks, "" + bean.getRemark());
                    holder.setText(R.id.tvVouponTime, MyStringUtil.timeStamp2Date(bean.getStartTime(), "yyyy.MM.dd") + "-" + MyStringUtil.timeStamp2Date(bean.getEndTime(), "yyyy.MM.dd"));
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            });
        }

        // The close icon only dismisses the dialog; no coupon choice is kept.
        dialog.findViewById(R.id.ivShopDetailBottomDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
