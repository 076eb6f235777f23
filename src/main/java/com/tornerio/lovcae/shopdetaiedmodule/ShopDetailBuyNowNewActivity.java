/*
 * Runs an order confirmation screen. It turns either one product from a product page or a cart
 * list already grouped by store into per-store purchase entries, sends them to the server for
 * confirmation, then shows goods totals, freight, coupon and point deductions before creating the
 * order. getData builds buyGoodlistBeans and cartBean and calls goConfirmOrder. The "buygoodList"
 * reply reaches onSuccess, which copies freight and coupons and calls initCoupon; initCoupon sets
 * finalPrice and builds the goods list. While binding, the list adapter writes each store's coupon
 * ids, points and subtotal back into buyGoodlistBeans. The points checkbox and the coupon dialog
 * shift finalPrice in place, and the buy button sends buyGoodlistBeans with the picked or default
 * address.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tornerio.lovcae.tools.ToastUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The fields hold both the data sent to the server and the running totals the goods list adapter
 * uses while binding. The network callbacks, the points checkbox, the adapter and the coupon
 * dialog all read and write the same lists and amounts.
 */
public class ShopDetailBuyNowNewActivity extends CommonBaseActivity {


    @BindView(R.id.rlShopBuyAddress)
    RelativeLayout rlShopBuyAddress;
    @BindView(R.id.tvBuyNowAddressNameAndPhone)
    TextView tvBuyNowAddressNameAndPhone;
    @BindView(R.id.tvBuyNowAddressInfo)
    TextView tvBuyNowAddressInfo;
    @BindView(R.id.rcShopDetailBuyNow)
    RecyclerView rcShopDetailBuyNow;
    @BindView(R.id.etShopDetailBuyNowRemark)
    EditText etShopDetailBuyNowRemark;
    @BindView(R.id.tvShopDetailBuyNowPricePingTai)
    TextView tvShopDetailBuyNowPricePingTai;
    @BindView(R.id.tvShopDetailBuyNowPriceYouHuiQuan)
    TextView tvShopDetailBuyNowPriceYouHuiQuan;
    @BindView(R.id.tvShopDetailBuyNowPriceYunFei)
    TextView tvShopDetailBuyNowPriceYunFei;
    @BindView(R.id.tvShopDetailBuyNowSumInfo)
    TextView tvShopDetailBuyNowSumInfo;
    @BindView(R.id.tvShopDetailBuyNowPrice)
    TextView tvShopDetailBuyNowPrice;
    @BindView(R.id.tvShopDetailBuyNowMoneyInfo)
    TextView tvShopDetailBuyNowMoneyInfo;
    @BindView(R.id.tvShopDetailBuyNowBottomMoney)
    TextView tvShopDetailBuyNowBottomMoney;
    @BindView(R.id.tvShopDetailBuyNowBottomBuy)
    TextView tvShopDetailBuyNowBottomBuy;
    @BindView(R.id.llBuyNowAddress)
    LinearLayout llBuyNowAddress;
    @BindView(R.id.ivShopDetailBuyNowPosition)
    ImageView ivShopDetailBuyNowPosition;
    @BindView(R.id.cbQfterSailBox)
    CheckBox cbQfterSailBox;
    @BindView(R.id.tvShopDetailBuyNowJb)
    TextView tvShopDetailBuyNowJb;
    @BindView(R.id.rlLayoutJinbi)
    RelativeLayout rlLayoutJinbi;
    /**
     * Per-store purchase entries, sent as JSON to both confirmShopBuy and orderCreate. onSuccess
     * adds each entry's freight, and binding the goods list adds its coupon ids, points and price.
     */
    List<BuyGoodListBean> buyGoodlistBeans = new ArrayList<>();
    /**
     * Cache filled on the first uncheck of the points box and used to refill buyGoodlistBeans when
     * the box is checked again. Whether it is still empty is how the first uncheck is recognised.
     */
    List<BuyGoodListBean> buyGoodlistBeansTemp = new ArrayList<>();
    //确认订单页展示的商品
    public ArrayList<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO> cartBean = new ArrayList();
    CommonAdapter goodAdapter;
    /**
     * Address returned by the address screen; once set, the buy button uses it instead of
     * addressDefault.
     */
    AddressListJKBean.AddressListBean addressBean;

    /**
     * Starts as an empty instance and is replaced by the server reply in onSuccess. initCoupon,
     * the adapter and the coupon dialog read its per-store freight, coupon and point data.
     */
    ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
    private GoPayBean goPayBean;

    ShopDetailMainBean beanShops;
    /**
     * Amount payable, in the same integer units as item prices. initCoupon sets it, the points
     * checkbox and the coupon dialog move it up and down, and it is handed to the payment screen.
     */
    private int finalPrice = 0;
    private boolean isShopDetails = false;
    /**
     * Default address from the server. The buy button treats it as missing while it is null,
     * before the reply arrives.
     */
    private AddressOneBean addressDefault;

    @Override
    protected void initData() {
        // The presenter is created on first use; the buy button guards it with the same check.
        if (null == httpPresenter) {
            httpPresenter = new HttpPresenter();
        }


        // The reply comes back through onSuccess with the tag "getDefaultAddress".
        httpPresenter.getDefaultAddress(LoginPreferenceTool.getInstance(this).getToken(), this);

    }

    @Override
    public void onSuccess(@Nullable String tag, @Nullable Object object) {
        // Replies are told apart by the tag string passed back with them; a tag not listed here is
        // ignored.
        switch (tag) {
            case "orderCreate":
                // On order creation, the payment screen receives the order data and the current
                // finalPrice, and this screen finishes.
                goPayBean = (GoPayBean) object;
                ShopDetailPayOrderActivity.go(goPayBean, this, finalPrice);
                finish();
                break;
            case "getDefaultAddress":
                addressDefault = (AddressOneBean) object;
                setDefaultAddData();
                break;
            case "buygoodList":
                confirmOrderBean = (ConfirmOrderBean) object;

                //将确认订单返回的各店铺运费写入购买清单
                for (int i = 0; i < buyGoodlistBeans.size(); i++) {
                    // Freight is matched by store id. An entry for store 7 takes the freight of
                    // the reply entry with storeid 7; a store missing from the reply keeps its
                    // earlier freight.
                    for (int j = 0; j < confirmOrderBean.getData().size(); j++) {
                        if (confirmOrderBean.getData().get(j).getStoreid() == buyGoodlistBeans.get(i).getStoreid()) {
                            buyGoodlistBeans.get(i).setFreight(confirmOrderBean.getData().get(j).getFreight());
                        }
                    }
                }

                // Each store's coupons are copied field by field into couponVOList, so later
                // changes the dialog makes to a store's current coupon never alter these entries.
                // The list is appended to and not cleared here.
                for (int i = 0; i < confirmOrderBean.getData().size(); i++) {
                    for (int j = 0; j < confirmOrderBean.getData().get(i).getCouponVOList().size(); j++) {//复制各店铺可用的优惠券
                        ConfirmOrderBean.DataBean.CouponVOListBean couponVOListBean = confirmOrderBean.getData().get(i).getCouponVOList().get(j);
                        ConfirmOrderBean.DataBean.CouponVOListBean couponCopy = new ConfirmOrderBean.DataBean.CouponVOListBean();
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


                // initCoupon needs both the stored reply and the freight copied above, so it runs
                // last.
                initCoupon();
                break;

        }
    }

    private void setDefaultAddData() {
        // An address counts only when province and city are both non-empty. The same rule blocks
        // ordering in onClick.
        if (null != addressDefault.getAddress() && !TextUtils.isEmpty(addressDefault.getAddress().getProvince()) && !TextUtils.isEmpty(addressDefault.getAddress().getCity())) {
            tvBuyNowAddressNameAndPhone.setText("" + addressDefault.getAddress().getUsername() + "\t    " + addressDefault.getAddress().getPhone());
            tvBuyNowAddressInfo.setText("收货地址：" + addressDefault.getAddress().getProvince() + " "
                    + addressDefault.getAddress().getCity() + " " + addressDefault.getAddress().getRegion() + " " + addressDefault.getAddress().getAddress());
        } else {
            // An incomplete or missing address only changes the name line to a prompt; the address
            // detail line is left as it was.
            tvBuyNowAddressNameAndPhone.setText("点击此处添加收货地址");
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initview, because getData starts the request whose reply
        // writes into them.
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        setTitle("确认订单");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体为暗色
                .navigationBarColor(R.color.colorAccent)   //设置NavigationBar 底部导航栏颜色
                .init();
        // getData sends the confirmation request at once, so the screen's data flow starts from
        // here.
        getData();
    }

    /**
     * Fills buyGoodlistBeans, the request data, and cartBean, the display data, from the intent,
     * then asks the server to confirm them. The single-product path is chosen when
     * buyGoodlistBeans ends up non-empty; otherwise the cart list is used.
     */
    private void getData() {

        List<BuyGoodListBean.GoodsCartMapBean> goodsCartMapBeans = new ArrayList<>();
        buyGoodlistBeans = new ArrayList<>();
        //从商品详情中直接点击购买跳转到这个页面 单个商品
        Intent intent = getIntent();
        // Product-page path: go() sets this flag and passes one serialized BuyGoodListBean along
        // with display strings.
        if (intent.getBooleanExtra("isShopDetails", false)) {
            BuyGoodListBean buyGoodListBean = (BuyGoodListBean) getIntent().getSerializableExtra("buyGoodlistBeans");
            List<BuyGoodListBean.GoodsCartMapBean> goodsCartMapBeansGoods = new ArrayList<>();

            buyGoodListBean.setStoreid(buyGoodListBean.getStoreid());
            buyGoodListBean.setStoreName(buyGoodListBean.getStoreName());
            buyGoodListBean.setPrice(buyGoodListBean.getPrice());

            // The goods list is rebuilt from the first item alone, keeping only proid, number and
            // skuPrice, so the request carries exactly one product.
            BuyGoodListBean.GoodsCartMapBean goodsCartMapBean = new BuyGoodListBean.GoodsCartMapBean();
            goodsCartMapBean.setProid(buyGoodListBean.getGoodsCartMap().get(0).getProid());
            goodsCartMapBean.setNumber(buyGoodListBean.getGoodsCartMap().get(0).getNumber());
            goodsCartMapBean.setSkuPrice(buyGoodListBean.getGoodsCartMap().get(0).getSkuPrice());
            goodsCartMapBeansGoods.add(goodsCartMapBean);

            buyGoodListBean.setGoodsCartMap(goodsCartMapBeansGoods);

            buyGoodlistBeans.add(buyGoodListBean);
        }


        //直接购买时由传入的单个商品生成展示数据，否则使用购物车传入的商品并按店铺组装购买清单
        if (buyGoodlistBeans != null && buyGoodlistBeans.size() > 0) {
            cartBean = new ArrayList<>();
            // One display entry is built from the intent's image, title and sku name and from the
            // entry's first item. If its freight is 0, initCoupon later replaces it with the
            // confirmed store freight.
            GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO cartInfo_initBean = new GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO(buyGoodlistBeans.get(0).getStoreName(), getIntent().getStringExtra("goodImg"), getIntent().getStringExtra("title"), getIntent().getStringExtra("skuName"), buyGoodlistBeans.get(0).getGoodsCartMap().get(0).getSkuPrice(), buyGoodlistBeans.get(0).getGoodsCartMap().get(0).getNumber() + "", buyGoodlistBeans.get(0).getFreight());
            cartInfo_initBean.setStoreId(buyGoodlistBeans.get(0).getStoreid() + "");
            cartBean.add(cartInfo_initBean);
        } else {
            cartBean = getIntent().getParcelableArrayListExtra("goodBean");//此处cartBean直接跳转过来，已根据商铺分类好，用于展示
            String shopName = "";
            BuyGoodListBean buyGoodListBean = new BuyGoodListBean();
            List<BuyGoodListBean.GoodsCartMapBean> goodsCartMapBeansGoods = new ArrayList<>();
            // Consecutive items with the same store name share one BuyGoodListBean, and a new name
            // starts a new one. Items A1, A2, B1 give two entries, the first holding two goods;
            // items A, B, A would give three.
            for (int i = 0; i < cartBean.size(); i++) {
                if (!shopName.equals(cartBean.get(i).getStoreName())) {  //店铺名字不相同时，添加 新的buyGoodlistBeans
                    buyGoodListBean = new BuyGoodListBean();
                    goodsCartMapBeansGoods = new ArrayList<>();
                }

                // Store id, name and price are rewritten by every item of the store, so the entry
                // ends up with the last item's price. getStoreId must parse as an int.
                buyGoodListBean.setStoreid(Integer.parseInt(cartBean.get(i).getStoreId()));
                buyGoodListBean.setStoreName(cartBean.get(i).getStoreName());
                buyGoodListBean.setPrice(cartBean.get(i).getPrice());

                BuyGoodListBean.GoodsCartMapBean goodsCartMapBean = new BuyGoodListBean.GoodsCartMapBean();
                goodsCartMapBean.setProid(cartBean.get(i).getSkuId());
                // The number arrives as text such as "2.0". It is parsed as a double and
                // truncated, giving 2.
                goodsCartMapBean.setNumber((int) Double.parseDouble(cartBean.get(i).getNumber()));
                goodsCartMapBeansGoods.add(goodsCartMapBean);

                buyGoodListBean.setGoodsCartMap(goodsCartMapBeansGoods);
                // The entry is added only on its store's first item; later items reach it through
                // the shared goods list object.
                if (!shopName.equals(cartBean.get(i).getStoreName())) {//店铺名字不相同时，添加 新的buyGoodlistBeans
                    buyGoodlistBeans.add(buyGoodListBean);
                    shopName = cartBean.get(i).getStoreName();
                }
            }
        }
        // Sends buyGoodlistBeans as JSON. The reply arrives in onSuccess as "buygoodList".
        goConfirmOrder();
    }

    /**
     * Total point deduction across stores, kept as a negative number. initCoupon lowers it, and
     * both the points checkbox and the points label read it.
     */
    int taoJinBiCou = 0;
    /**
     * Whether points are applied. The adapter reads it to decide each store's point value and
     * subtotal.
     */
    private boolean isUseJB = true;
    private boolean isUserYHQ = true;
    /**
     * Copies of every store's available coupons; the coupon dialog filters them by store id.
     */
    List<ConfirmOrderBean.DataBean.CouponVOListBean> couponVOList = new ArrayList();

    /**
     * Computes goods total, freight, coupon and point deductions from cartBean and the
     * confirmation reply, sets finalPrice and the summary labels, wires the points checkbox and
     * builds the goods list. It must run after onSuccess has stored confirmOrderBean and copied
     * freight into buyGoodlistBeans.
     */
    private void initCoupon() {
        //商品总额、运费、优惠券抵扣、金币抵扣
        int sumPoint = 0;
        int sumfreight = 0;
        int sumCoupon = 0;
        String storeName = "";
        for (int i = 0; i < cartBean.size(); i++) {
            // Same truncating parse as getData: "3.0" counts as 3.
            int number = (int) Double.parseDouble(cartBean.get(i).getNumber());
            sumPoint += cartBean.get(i).getPrice() * number;
            // Items whose freight is still 0 take the freight the reply gave their store, matched
            // on the store id as text.
            for (int j = 0; j < buyGoodlistBeans.size(); j++) {//运费为0时，取确认订单返回的店铺运费
                if (cartBean.get(i).getFreight() == 0) {
                    if (cartBean.get(i).getStoreId().equals(buyGoodlistBeans.get(j).getStoreid() + "")) {
                        cartBean.get(i).setFreight(buyGoodlistBeans.get(j).getFreight());
                    }
                }
            }

            //每个店铺只计一次运费
            if (!cartBean.get(i).getStoreId().equals(storeName)) {
                // Freight is counted whenever the store id changes between neighbours: items of
                // stores 5, 5, 8 add freight twice, once for store 5 and once for store 8.
                // storeName holds a store id here.
                sumfreight += cartBean.get(i).getFreight();
                storeName = cartBean.get(i).getStoreId();
            }

        }

        //累计各店铺优惠券抵扣和金币抵扣（均为负值）
        for (int j = 0; j < confirmOrderBean.getData().size(); j++) {
            if (confirmOrderBean.getData().get(j).getCoupon() != null) {
                sumCoupon -= confirmOrderBean.getData().get(j).getCoupon().getUsedAmount();

            }
            // taoJinBiCou is a field that starts at 0 and is only ever decreased, here.
            if (confirmOrderBean.getData().get(j).getPointForOneOrder() != 0) {
                taoJinBiCou -= confirmOrderBean.getData().get(j).getPointForOneOrder();
            }
        }

        // Both deductions are zero or negative, so goods 3000, freight 200, coupons 300 and points
        // 100 give 3000 - 300 + 200 - 100 = 2800.
        finalPrice = sumPoint + sumCoupon + sumfreight + taoJinBiCou;
        tvShopDetailBuyNowPrice.setText("￥" + MyStringUtil.priceFormat(sumPoint));
        tvShopDetailBuyNowPriceYunFei.setText("￥" + MyStringUtil.priceFormat(sumfreight));
        tvShopDetailBuyNowSumInfo.setText("共" + cartBean.size() + "件");
        tvShopDetailBuyNowMoneyInfo.setText("￥" + MyStringUtil.priceFormatForDouble(finalPrice));
        // This label shows sumCoupon, which is zero or negative.
        tvShopDetailBuyNowPricePingTai.setText("￥" + MyStringUtil.priceFormatForDouble(sumCoupon));
        tvShopDetailBuyNowBottomMoney.setText("共" + cartBean.size() + "件  实付金额：￥" + MyStringUtil.priceFormatForDouble(finalPrice));
        // The listener moves finalPrice by the point total. With finalPrice 2800 and taoJinBiCou
        // -100, unchecking gives 2900 and checking again gives 2800.
        cbQfterSailBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.e("是否使用金币rgAQfterSailBox  is checked" + isChecked);
                if (isChecked) {
                    //1.接口array赋值     2.各项金额改变
                    isUseJB = true;
                    if (null != buyGoodlistBeansTemp && buyGoodlistBeansTemp.size() > 0) {
                        //恢复缓存的购买清单
                        buyGoodlistBeans.clear();
                        buyGoodlistBeans.addAll(buyGoodlistBeansTemp);
                        LogUtils.e("缓存添加buyGoodlistBeansTemp");
                    } else {
                        LogUtils.e("出现问题1 1");

                    }

                    // taoJinBiCou is negative, so adding it takes the points off the payable
                    // amount again.
                    finalPrice = finalPrice + taoJinBiCou;
                    tvShopDetailBuyNowBottomMoney.setText("共" + cartBean.size() + "件  实付金额：￥" + MyStringUtil.priceFormatForDouble(finalPrice));
                } else {
                    isUseJB = false;
                    //1.接口array赋值(无)     2.各项金额改变
                    if (null != buyGoodlistBeansTemp && buyGoodlistBeansTemp.size() != 0) {
                        LogUtils.e("出现问题2 2");
                    } else {
                        // The list is cached only on the first uncheck. The cache holds the same
                        // bean objects, so zeroing the points below also reaches it. Points come
                        // back through the goods list's rebind, not through the restore.
                        buyGoodlistBeansTemp.addAll(buyGoodlistBeans);
                        LogUtils.e("写入缓存buyGoodlistBeansTemp");
                    }

                    // Points are zeroed on the entries that will be sent. The rebind below also
                    // writes 0, because isUseJB is now false.
                    for (int j = 0; j < buyGoodlistBeans.size(); j++) {

                        buyGoodlistBeans.get(j).setPoint(0);

                    }

                    // Subtracting the negative point total adds the points back, e.g. 2800 -
                    // (-100) = 2900.
                    finalPrice = finalPrice - taoJinBiCou;
                    tvShopDetailBuyNowBottomMoney.setText("共" + cartBean.size() + "件  实付金额：￥" + MyStringUtil.priceFormatForDouble(finalPrice));
                }

                // Clearing tempStoreName lets convert show the store name again on each store's
                // first row when the list rebinds from the top.
                tempStoreName = "";

                // The rebind recomputes every store's subtotal and rewrites the point value in
                // buyGoodlistBeans from isUseJB.
                goodAdapter.notifyDataSetChanged();
            }
        });

        initGoodsList();
    }


    /**
     * Starts this screen for a single product. The bean must hold at least one goods entry,
     * because getData reads its first item.
     */
    public static void go(Context mContext, BuyGoodListBean bean, String title, String skuName, String goodImg) {

        Intent it = new Intent().putExtra("isShopDetails", true).putExtra("skuName", skuName).putExtra("goodImg", goodImg).putExtra("title", title)
                .putExtra("buyGoodlistBeans", bean).setClass(mContext, ShopDetailBuyNowNewActivity.class);
        mContext.startActivity(it);
    }

    @OnClick({R.id.tvShopDetailBuyNowBottomBuy, R.id.rlShopBuyAddress, R.id.rlShopDetailBuyNowYouHuiQuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlShopBuyAddress:
                //选择收货地址
                startActivityForResult(new Intent().putExtra("isSelectAddress", true).setClass(
                        ShopDetailBuyNowNewActivity.this, AlladdressListActivity.class), 1001);
                break;
            case R.id.tvShopDetailBuyNowBottomBuy:

                if (null == httpPresenter) {
                    httpPresenter = new HttpPresenter();
                }

                // A picked address always takes precedence over the default one.
                if (null == addressBean) {//使用默认地址

                    // Same completeness rule as setDefaultAddData: the address must exist, and
                    // both province and city must be non-empty.
                    if (null == addressDefault || null == addressDefault.getAddress() || (TextUtils.isEmpty(addressDefault.getAddress().getProvince())) || TextUtils.isEmpty(addressDefault.getAddress().getCity())) {

                        ToastUtil.showLongToastCenter("请添加收货地址");

                    } else {
                        // buyGoodlistBeans is serialized as a raw List and carries the coupon ids,
                        // points and prices written while the goods list bound. The reply arrives
                        // as "orderCreate".
                        httpPresenter.orderCreate(addressDefault, new Gson().toJson(buyGoodlistBeans, List.class), "", LoginPreferenceTool.getInstance(this).getToken(), this);

                    }

                } else {//使用选择的地址
                    httpPresenter.orderCreate(addressBean, new Gson().toJson(buyGoodlistBeans, List.class), "", LoginPreferenceTool.getInstance(this).getToken(), this);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1001 is handled. The returned intent must then be non-null and
        // carry an "addressBean" extra.
        if (resultCode == 1001) {
            // Stored for onClick, where it replaces addressDefault; only the labels are updated
            // here.
            addressBean = data.getParcelableExtra("addressBean");
            tvBuyNowAddressNameAndPhone.setText("" + addressBean.getUsername() + "\t    " + addressBean.getPhone());
            tvBuyNowAddressInfo.setText("收货地址：" + addressBean.getProvince() + " "
                    + addressBean.getCity() + " " + addressBean.getRegion() + " " + addressBean.getAddress());

        }
    }

    /**
     * Builds the goods list over cartBean. Its adapter does more than display: binding a store's
     * last row also writes that store's coupon ids, points and price into buyGoodlistBeans.
     */
    private void initGoodsList() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        // The list uses a linear layout manager with vertical scrolling switched off.
        rcShopDetailBuyNow.setFocusableInTouchMode(false);
        rcShopDetailBuyNow.setLayoutManager(linearLayoutManager);


        // The adapter holds the cartBean list object current at this point; getData has finished
        // reassigning it by then.
        goodAdapter = new CommonAdapter<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO>(this, R.layout.item_shop_confirm_buy_new, cartBean) {


            @Override
            public void convert(ViewHolder holder, GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO vo) {

                //每个店铺只在第一件商品上显示店铺名
                if (!tempStoreName.equals(vo.getStoreName())) {
                    // This depends on bind order, because tempStoreName holds the last store name
                    // shown. Rows of stores A, A, B show the name on rows 0 and 2 only.
                    holder.getView(R.id.cbox_shopname).setVisibility(View.VISIBLE);
                    tempStoreName = vo.getStoreName();
                } else {
                    holder.getView(R.id.cbox_shopname).setVisibility(View.GONE);
                }
                ((CheckBox) holder.getView(R.id.cbox_shopname)).setText(vo.getStoreName());

                holder.setImageUrl(ShopDetailBuyNowNewActivity.this, R.id.iv_goodimg, vo.getSkuDefaultImg());


                holder.setText(R.id.tv_goodname, vo.getSpuName());
                holder.setText(R.id.tv_goodsize, "" + vo.getSkuName());
                holder.setText(R.id.tv_price, "￥" + MyStringUtil.priceFormat(vo.getPrice()));
                // Removing ".0" turns a count of "3.0" into X3.
                holder.setText(R.id.tv_status, "X" + (vo.getNumber().replace(".0", "")));
                LogUtils.e("11111");
            }


            /**
             * 按店铺累加小计：同一店铺的最后一件商品显示该店铺的小计、运费、优惠券和金币抵扣
             */
            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);


                LogUtils.e(position + "position" + "    cartBean.size()" + cartBean.size());
                // The condition holds for every valid position, so this block runs on each bind.
                if ((position + 1) < cartBean.size() || cartBean.size() == 1 || (position + 1) == cartBean.size()) {
                    LogUtils.e(position + "cartBean.get(position).getStoreName()" + cartBean.get(position).getStoreName());

                    // The running totals are fields and are reset only after a store's last row. A
                    // store's rows must therefore be bound one after another, with no other
                    // store's row in between.
                    shopNums += (int) Float.parseFloat(cartBean.get(position).getNumber());
                    // A row is its store's last when it is the final row or the next row has a
                    // different store name.
                    if (cartBean.size() != 1 && (position + 1) != cartBean.size() && cartBean.get(position).getStoreName().equals(cartBean.get(position + 1).getStoreName())) {
                        //同一店铺后面还有商品：只累加商品金额
                        holder.getView(R.id.tvOrderDetailSainInfo).setVisibility(View.GONE);
                        smallAllPrice += cartBean.get(position).getPrice() * (int) Float.parseFloat(cartBean.get(position).getNumber());
                    } else {
                        holder.getView(R.id.tvOrderDetailSainInfo).setVisibility(View.VISIBLE);
                        LogUtils.e("smallAllPrice加商品前小计金额 " + smallAllPrice);
                        smallAllPrice += cartBean.get(position).getPrice() * (int) Float.parseFloat(cartBean.get(position).getNumber());
                        LogUtils.e(smallAllPrice + "smallAllPrice加商品后小计金额 " + smallAllPrice);
                        // The last row's freight stands for the whole store; initCoupon filled it
                        // from the reply when it was 0.
                        fright = cartBean.get(position).getFreight();
                        smallAllPrice += fright;
                        LogUtils.e("smallAllPrice加运费后小计金额 " + smallAllPrice);

                        //把本店铺已使用的优惠券写入购买清单并从小计中扣除；m记录已处理的店铺id
                        int m = 0;

                        // Only a coupon with status 1 is applied here. m holds the store id just
                        // handled, so a later entry in buyGoodlistBeans with the same id is
                        // skipped.
                        for (int i = 0; i < confirmOrderBean.getData().size(); i++) {

                            if (cartBean.get(position).getStoreId().equals(confirmOrderBean.getData().get(i).getStoreid() + "") && confirmOrderBean.getData().get(i).getCoupon() != null && confirmOrderBean.getData().get(i).getCoupon().getStatus() == 1) {

                                for (int j = 0; j < buyGoodlistBeans.size(); j++) {
                                    if (buyGoodlistBeans.get(j).getStoreid() == confirmOrderBean.getData().get(i).getStoreid() && m != buyGoodlistBeans.get(j).getStoreid()) {

                                        buyGoodlistBeans.get(j).setCouponId(confirmOrderBean.getData().get(i).getCoupon().getCouponId());
                                        buyGoodlistBeans.get(j).setCouponHistoryId(confirmOrderBean.getData().get(i).getCoupon().getCouponHistoryId());
                                        sail += confirmOrderBean.getData().get(i).getCoupon().getUsedAmount();

                                        smallAllPrice -= sail;

                                        LogUtils.e("smallAllPrice加优惠券后小计金额 " + smallAllPrice);

                                        buyGoodlistBeans.get(j).setPrice(smallAllPrice);

                                        m = buyGoodlistBeans.get(j).getStoreid();
                                    }
                                }
                            }
                        }


                        //把本店铺的金币抵扣写入购买清单；n记录已处理的店铺id
                        int n = 0;
                        // This loop runs for every reply entry of the store, coupon or not, so
                        // every store gets its point value and final price. Coupon ids are written
                        // again whenever a coupon exists, whatever its status.
                        for (int i = 0; i < confirmOrderBean.getData().size(); i++) {

                            if (cartBean.get(position).getStoreId().equals(confirmOrderBean.getData().get(i).getStoreid() + "")) {

                                for (int j = 0; j < buyGoodlistBeans.size(); j++) {
                                    if (buyGoodlistBeans.get(j).getStoreid() == confirmOrderBean.getData().get(i).getStoreid() && n != buyGoodlistBeans.get(j).getStoreid()) {

                                        // a store with no usable coupon has none to write
                                        if (confirmOrderBean.getData().get(i).getCoupon() != null) {
                                            buyGoodlistBeans.get(j).setCouponId(confirmOrderBean.getData().get(i).getCoupon().getCouponId());
                                            buyGoodlistBeans.get(j).setCouponHistoryId(confirmOrderBean.getData().get(i).getCoupon().getCouponHistoryId());
                                        }
                                        //使用金币时才提交金币数
                                        if (isUseJB) {
                                            buyGoodlistBeans.get(j).setPoint(confirmOrderBean.getData().get(i).getPointForOneOrder());
                                        } else {
                                            buyGoodlistBeans.get(j).setPoint(0);
                                        }

                                        // taoJinBi counts the store's points whether or not they
                                        // are used, so the labels below can add them back.
                                        taoJinBi += confirmOrderBean.getData().get(i).getPointForOneOrder();

                                        LogUtils.e("smallAllPrice淘金币总额 " + taoJinBi + "小计金额 " + smallAllPrice);
                                        if (isUseJB) {
                                            smallAllPrice -= taoJinBi;
                                        }
                                        LogUtils.e("smallAllPrice减去淘金币总额 " + taoJinBi + "小计金额 " + smallAllPrice);

                                        buyGoodlistBeans.get(j).setPrice(smallAllPrice);

                                        n = buyGoodlistBeans.get(j).getStoreid();
                                    }
                                }
                            }
                        }
                        tvShopDetailBuyNowJb.setText("可用" + Math.abs(taoJinBiCou) + "金币抵扣" + MyStringUtil.priceFormat(Math.abs(taoJinBiCou)) + "元");

                        LogUtils.e("算完乱七八糟的小计金额 " + smallAllPrice);
                        if (isUseJB) {//使用金币的时候，
                            // Adding back the coupon and points and removing freight recovers the
                            // goods amount. For goods 1000, freight 100, coupon 200 and points 50,
                            // smallAllPrice is 1000 + 100 - 200 - 50 = 850, and 850 + 200 - 100 +
                            // 50 = 1000 is shown.
                            holder.setText(R.id.tvShopDetailBuyNowPrice, "￥" + MyStringUtil.priceFormat(smallAllPrice + sail - fright + taoJinBi));
                        } else {//不使用金币的时候
                            // Without points, smallAllPrice is 1000 + 100 - 200 = 900, so 900 +
                            // 200 - 100 = 1000 is shown.
                            holder.setText(R.id.tvShopDetailBuyNowPrice, "￥" + MyStringUtil.priceFormat(smallAllPrice + sail - fright));
                        }

                        holder.setText(R.id.tvShopDetailBuyNowPricePTYHQ, "-￥" + MyStringUtil.priceFormat(pingtai));
                        holder.setText(R.id.tvShopDetailBuyNowPriceYHQ, "-￥" + MyStringUtil.priceFormat(sail));
                        holder.setText(R.id.tvShopDetailBuyNowPriceYunFei, "￥" + MyStringUtil.priceFormat(fright));
                        holder.setText(R.id.tvShopDetailBuyNowSumInfo, "共" + shopNums + "件");
                        if (isUseJB) {
                            // Both branches show the subtotal before points: 850 + 50 with points,
                            // or 900 without, is 900 in the example above.
                            holder.setText(R.id.tvShopDetailBuyNowMoneyInfo, "小计金额:￥" + MyStringUtil.priceFormat(smallAllPrice + taoJinBi));
                        } else {
                            holder.setText(R.id.tvShopDetailBuyNowMoneyInfo, "小计金额:￥" + MyStringUtil.priceFormat(smallAllPrice));
                        }


                        //为下一个店铺重新累计
                        shopNums = 0;
                        pingtai = 0;
                        smallAllPrice = 0;
                        sail = 0;
                        fright = 0;
                        taoJinBi = 0;
                    }

                }

                //点击打开本店铺的优惠券选择
                holder.getView(R.id.rlShopDetailBuyNowYouHuiQuan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks for the reply entry whose current coupon belongs to this row's
                        // store and opens the dialog with that coupon. The toast appears only when
                        // the last entry is reached without a match, so an empty reply shows
                        // nothing.
                        for (int i = 0; i < confirmOrderBean.getData().size(); i++) {
                            LogUtils.e("cartBean-------" + cartBean.get(position).getStoreId() + " confirmOrderBean*****" + confirmOrderBean.getData().get(i).getStoreid());
                            // a store with no usable coupon has none to offer
                            if (confirmOrderBean.getData().get(i).getCoupon() != null && cartBean.get(position).getStoreId().equals(confirmOrderBean.getData().get(i).getCoupon().getStoreId() + "")) {
                                shopSailBottomDialog(cartBean.get(position).getStoreId(), confirmOrderBean.getData().get(i).getCoupon());
                                break;

                            } else if (i == confirmOrderBean.getData().size() - 1) {
                                ToastUtil.showLongToastCenter("当前没有合适的优惠券");
                            }
                        }
                    }
                });
            }
        };
        rcShopDetailBuyNow.setAdapter(goodAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops references to the reply and the lists once the screen is destroyed.
        confirmOrderBean = null;
        buyGoodlistBeans = null;
        beanShops = null;
        cartBean = null;

    }

    /**
     * Uses httpPresenter without a null check, so it must already exist when getData runs.
     */
    private void goConfirmOrder() {

        httpPresenter.confirmShopBuy(new Gson().toJson(buyGoodlistBeans), LoginPreferenceTool.getInstance(this).getToken(), this);

    }

    /**
     * Fixed answers to the base activity's hooks: no event bus, an immersive bar with a white
     * colour, and no swipe-back.
     */
    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int setImmersionColor() {
        return R.color.white;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    public void onRequest() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected int layoutId() {
        // Layout resource for this screen.
        return R.layout.activity_shop_detail_buy_now;
    }

    /**
     * Store name of the last row that showed a store name; convert compares against it.
     */
    String tempStoreName = "";

    /**
     * Per-store running totals for onBindViewHolder: item count, subtotal, freight, store coupon,
     * platform coupon and points, all cleared after each store's last row.
     */
    int shopNums;
    //小计金额
    int smallAllPrice = 0;
    //运费
    int fright = 0;
    //店铺优惠券金额
    int sail = 0;
    //平台优惠券金额
    int pingtai = 0;
    //淘金币金额
    int taoJinBi = 0;

    /**
     * Opening the dialog adds the current coupon back to finalPrice at once. It is subtracted
     * again when a coupon is checked, or when the dialog is closed without a choice. For example,
     * 2900 + 300 = 3200, and picking a 500 coupon gives 2700.
     */
    private void shopSailBottomDialog(String storeId, ConfirmOrderBean.DataBean.CouponBean couponBean) {


        //先把当前优惠券金额加回实付金额，选中新优惠券后再扣除
        int couponAmount = couponBean.getUsedAmount();
        LogUtils.e("最终价格以前 " + finalPrice);
        finalPrice += couponAmount;
        LogUtils.e("最终价格加上以前优惠券 " + finalPrice);
        // Receives only this store's entries from couponVOList.
        List<ConfirmOrderBean.DataBean.CouponVOListBean> couponVOSmallList = new ArrayList<>();
        // A bottom-anchored, full-width dialog.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_bottom_shop_detail_sail_info, null);
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvBottomSailZengpin = inflate.findViewById(R.id.tvBottomSailZengpin);
        tvBottomSailZengpin.setText("");

        RecyclerView rcShopDetailBottomSailList = dialog.findViewById(R.id.rcShopDetailBottomSailList);


        // The promotion and gift sections are hidden, leaving only the coupon list.
        LinearLayout llShopDetailBottomDialogCuXiao = inflate.findViewById(R.id.llShopDetailBottomDialogCuXiao);
        LinearLayout llBottomSailPresent = inflate.findViewById(R.id.llBottomSailPresent);
        llShopDetailBottomDialogCuXiao.setVisibility(View.GONE);
        llBottomSailPresent.setVisibility(View.GONE);


        LogUtils.e(couponBean);
        LogUtils.e(couponVOList);
        //筛选本店铺的优惠券
        for (int i = 0; i < couponVOList.size(); i++) {
            // Store ids are compared as text, e.g. "12" against 12 + "".
            if (storeId.equals(couponVOList.get(i).getStoreId() + "")) {
                couponVOSmallList.add(couponVOList.get(i));
            }
        }

        rcShopDetailBottomSailList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcShopDetailBottomSailList.setAdapter(new CommonAdapter<ConfirmOrderBean.DataBean.CouponVOListBean>(this, R.layout.item_shop_detail_bottom_sail, couponVOSmallList) {

            @Override
            public void convert(ViewHolder holder, ConfirmOrderBean.DataBean.CouponVOListBean couponVOListBean) {
                RelativeLayout rlVouponBg = (RelativeLayout) holder.getView(R.id.rlVouponBg);
                rlVouponBg.setBackgroundResource(R.mipmap.icon_bg_bootom_sail3);
                holder.setText(R.id.tvVouponUseAmount, "￥" + MyStringUtil.priceFormat(couponVOListBean.getUsedAmount()));
                holder.setText(R.id.tvVouponWithAmount, "满" + MyStringUtil.priceFormat(couponVOListBean.getWithAmount()) + "元使用");
                holder.setText(R.id.tvVouponRemarks, "" + couponVOListBean.getName());
                holder.setText(R.id.tvVouponTime, "" + MyStringUtil.timeStamp2Date(couponVOListBean.getStartTime(), "yyyy.MM.dd") + "-" + MyStringUtil.timeStamp2Date(couponVOListBean.getEndTime(), "yyyy.MM.dd"));

                ((CheckBox) holder.getView(R.id.box_shopname)).setVisibility(View.VISIBLE);

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);


                CheckBox boxShopname = (CheckBox) holder.getView(R.id.box_shopname);
                //勾选当前正在使用的优惠券
                if (couponVOSmallList.get(position).getCouponId() == couponBean.getCouponId()) {
                    boxShopname.setChecked(true);
                } else {
                    boxShopname.setChecked(false);
                }

                // The listener is attached after the initial checked state is set for this row.
                boxShopname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            isUserYHQ = true;
                            //用选中的优惠券替换本店铺当前的优惠券
                            couponBean.setCouponHistoryId(couponVOSmallList.get(position).getCouponHistoryId());
                            couponBean.setWithAmount(couponVOSmallList.get(position).getWithAmount());
                            couponBean.setUsedAmount(couponVOSmallList.get(position).getUsedAmount());
                            couponBean.setUsed(couponVOSmallList.get(position).getUsed());
                            couponBean.setCouponId(couponVOSmallList.get(position).getCouponId());
                            couponBean.setEndTime(couponVOSmallList.get(position).getEndTime());
                            couponBean.setIcon(couponVOSmallList.get(position).getIcon());
                            couponBean.setName(couponVOSmallList.get(position).getName());
                            couponBean.setStartTime(couponVOSmallList.get(position).getStartTime());
                            couponBean.setStatus(couponVOSmallList.get(position).getStatus());
                            couponBean.setStoreId(couponVOSmallList.get(position).getStoreId());
                            couponBean.setUsed(couponVOSmallList.get(position).getUsed());
                            couponBean.setUsedAmount(couponVOSmallList.get(position).getUsedAmount());
                            couponBean.setValidEndTime(couponVOSmallList.get(position).getValidEndTime());
                            couponBean.setValidStartTime(couponVOSmallList.get(position).getValidStartTime());
                            couponBean.setWithAmount(couponVOSmallList.get(position).getWithAmount());

                            couponBean.setStoreName(couponVOSmallList.get(position).getStoreName());
                            //实付金额减去新优惠券金额
                            finalPrice = finalPrice - couponBean.getUsedAmount();
                            LogUtils.e("最终价格减去现在的新优惠券 " + finalPrice);
                            dialog.dismiss();
                        } else {
                            // Unchecking leaves the store without a coupon: finalPrice keeps the
                            // amount added back, and the order is sent without it.
                            isUserYHQ = false;
                            couponBean.setCouponId(0);
                            couponBean.setCouponHistoryId(0);
                            couponBean.setUsedAmount(0);
                        }

                        // The rebind recomputes store subtotals and writes the store's coupon ids
                        // into buyGoodlistBeans.
                        tvShopDetailBuyNowBottomMoney.setText("共" + cartBean.size() + "件  实付金额：￥" + MyStringUtil.priceFormatForDouble(finalPrice));
                        goodAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        // Runs on cancel(), through the close button below or the back key. It subtracts whatever
        // couponBean holds at that moment, which is 0 after an uncheck.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                finalPrice -= couponBean.getUsedAmount();
            }
        });
        dialog.findViewById(R.id.ivShopDetailBottomDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), unlike dismiss(), triggers the listener above, so closing without a
                // choice restores finalPrice.
                dialog.cancel();
            }
        });
    }

}
