/*
 * Shows one order's details and lets the user act on it according to the order's status code.
 * initData requests the order by the "orderId" extra, plus a random recommendation list. onSuccess
 * handles each reply by its type string: the order reply fills the screen through setData and then
 * starts a logistics lookup, and the cancel, delete and receive replies close the screen. The same
 * status codes appear in three switches: setData picks the visible views, initGoodList picks the
 * per-product buttons, and onViewClicked picks what a tap does. Change all three together.
 */
package com.tornerio.lovcae.orderinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.aftersalemodule.AferSailInpuExpActivity;
import com.tornerio.lovcae.aftersalemodule.AferSailMainActivity;
import com.tornerio.lovcae.bean.NowListBean;
import com.tornerio.lovcae.bean.OrderDetailBean;
import com.tornerio.lovcae.bean.OrderListBean;
import com.tornerio.lovcae.bean.SearchMainDataBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.ownmodule.LogisticsActivity;
import com.tornerio.lovcae.ownmodule.RecordPActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailPayOrderActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.tools.ToastUtil;
import com.tornerio.lovcae.webview.WebViewActivity;
import com.quavalia.supervise.net.HttpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The overrides below return false for every feature flag of CommonBaseActivity, supply the layout
 * through layoutId and the immersion color through setImmersionColor.
 */
public class OrderDetailActivity extends CommonBaseActivity {

    @BindView(R.id.tvOrderDetailInfo)
    TextView tvOrderDetailInfo;
    @BindView(R.id.tvOrderDetailAddName)
    TextView tvOrderDetailAddName;
    @BindView(R.id.tvOrderDetailAddInfoMy)
    TextView tvOrderDetailAddInfoMy;
    @BindView(R.id.tvOrderDetailAddInfoOth)
    TextView tvOrderDetailAddInfoOth;
    @BindView(R.id.rcSOrderDetailGoodList)
    RecyclerView rcSOrderDetailGoodList;
    /**
     * Set only by the "goodlistAll" reply and read by initRecommodList, which runs right after it
     * is set.
     */
    SearchMainDataBean shopDetailBean;
    @BindView(R.id.tvOrderDetailPay)
    TextView tvOrderDetailPay;
    @BindView(R.id.tvOrderDetailCancel)
    TextView tvOrderDetailCancel;
    @BindView(R.id.tvOrderDetailChakan)
    TextView tvOrderDetailChakan;
    @BindView(R.id.tlOrderDetailAddOth)
    RelativeLayout tlOrderDetailAddOth;
    @BindView(R.id.rcOrderDetailRecommondList)
    RecyclerView rcOrderDetailRecommondList;
    @BindView(R.id.tvShopDetailBuyNowTitlePriceShifu)
    TextView tvShopDetailBuyNowTitlePriceShifu;
    @BindView(R.id.tvShopDetailBuyNowPriceShifu)
    TextView tvShopDetailBuyNowPriceShifu;
    @BindView(R.id.tvShopDetailBuyNowPrice)
    TextView tvShopDetailBuyNowPrice;
    @BindView(R.id.tvShopDetailBuyNowPricePingTai)
    TextView tvShopDetailBuyNowPricePingTai;
    @BindView(R.id.tvShopDetailBuyNowPriceYunFei)
    TextView tvShopDetailBuyNowPriceYunFei;
    @BindView(R.id.tvShopDetailBuyNowPriceYouHuiQuan)
    TextView tvShopDetailBuyNowPriceYouHuiQuan;
    @BindView(R.id.tvShopDetailBuyAllPrice)
    TextView tvShopDetailBuyAllPrice;
    @BindView(R.id.tvOrderDetailOrderNubs)
    TextView tvOrderDetailOrderNubs;
    @BindView(R.id.tvOrderDetailOrderCopy)
    TextView tvOrderDetailOrderCopy;
    @BindView(R.id.tvOrderDetailOrderCreateTime)
    TextView tvOrderDetailOrderCreateTime;
    @BindView(R.id.tvOrderDetailOrderPayTime)
    TextView tvOrderDetailOrderPayTime;
    @BindView(R.id.tvOrderDetailOrderFahuoTime)
    TextView tvOrderDetailOrderFahuoTime;
    @BindView(R.id.tvOrderDetailOrderShouhuoTime)
    TextView tvOrderDetailOrderShouhuoTime;
    @BindView(R.id.tvOrderDetailStatus)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tvOrderDetailOrderTitlePayTime)
    TextView tvOrderDetailOrderTitlePayTime;
    @BindView(R.id.tvOrderDetailOrderTitleFaHuoTime)
    TextView tvOrderDetailOrderTitleFaHuoTime;
    @BindView(R.id.tvOrderDetailOrderTitleShouHuoTime)
    TextView tvOrderDetailOrderTitleShouHuoTime;
    /**
     * Set only by the "orderDetail" reply, and read by setData, both adapters' handlers,
     * onViewClicked and the dialog helpers. hiddenTuihuo below becomes true only when setData
     * meets status 2, and initGoodList runs after that. The after-sale tap then adds it as an
     * extra.
     */
    OrderDetailBean orderDetailBean;
    //是否隐藏售后按钮
    private boolean hiddenTuihuo = false;
    //物流信息
    NowListBean nowListBean;

    @Override
    protected void initData() {
        // The presenter field comes from the base class and is created here only if it is still
        // null. The click paths below repeat the same check before they use it.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        showLoading();
        // When the "orderId" extra is absent, no detail request is sent. The recommendation
        // request below still goes out, so only the recommended list fills in.
        String orderId = getIntent().getStringExtra("orderId");
        if (orderId != null) {
            // The reply arrives in onSuccess as "orderDetail". The same token from
            // LoginPreferenceTool goes with every request in this class.
            httpPresenter.orderDetail(orderId, LoginPreferenceTool.getInstance(this).getToken(), this);
        }
        //猜你喜欢
        httpPresenter.getAllGoodListRand(LoginPreferenceTool.getInstance(this).getToken(), MyStringUtil.getRandNums(35, 111) + "", this);
    }

    /**
     * Sends each reply to its handler by type string. Types not listed here are ignored. Three
     * types end the screen, and two feed the recommendation and logistics views.
     */
    @Override
    public void onSuccess(@Nullable String type, @Nullable Object object) {
        switch (type) {
            case "orderDetail":
                // setData runs before dismissLoading, so the loading view stays up until every
                // field and the product list are filled.
                orderDetailBean = (OrderDetailBean) object;
                setData();
                dismissLoading();
                //查物流
                if (orderDetailBean != null) {
                    // The logistics query is chained here because it needs three values from this
                    // reply: the delivery number as logisticCode, the order id, and the delivery
                    // company as shipperCode. Each is joined into the query string as it stands.
                    String url = "https://api.shop.example/mall/api/Logistics/" +
                            "nowList.json?logisticCode=" +
                            orderDetailBean.getData().getOrderListsVO().getDeliveryNo() +
                            "&orderId=" + orderDetailBean.getData().getOrderListsVO().getOrderId()
                            + "&shipperCode=" + orderDetailBean.getData().getOrderListsVO().getDeliveryCompany();
                    httpPresenter.nowList(url, LoginPreferenceTool.getInstance(this).getToken(), this);
                }
                break;
            // Recommendation reply. The list is built only once this data exists, because
            // initRecommodList reads shopDetailBean directly.
            case "goodlistAll":
                shopDetailBean = (SearchMainDataBean) object;
                initRecommodList();
                break;
            // The cancel, delete and receive replies all just finish the activity. There is no
            // local refresh of the order.
            case "orderCancel":
                finish();
                break;
            case "nowList":
                nowListBean = (NowListBean) object;
                try {
                    // Shows the accept station of the last trace in the list. For 3 traces that is
                    // get(2). A null at any level, or an empty list (get(-1)), throws, and the
                    // catch shows the no-logistics text instead.
                    tvOrderDetailAddInfoOth.setText("" + nowListBean.getData().getLogisticsInfo().getTraces().get(nowListBean.getData().getLogisticsInfo().getTraces().size() - 1).getAcceptStation());
                } catch (Exception e) {
                    tvOrderDetailAddInfoOth.setText("暂无物流");
                    e.printStackTrace();
                }
                break;
            case "deleteOrder":
                finish();
                break;
            case "receiveGoods":
                finish();
                break;
        }
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onRequest() {

    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return R.color.gray_bg_main2;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind, so it must come before any use of them.
        ButterKnife.bind(this);
        setTitle("订单详情");
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    private void setData() {
        // Fills the address line, the price breakdown and the four timestamps, then adjusts
        // visibility by order status. usedAmount and point are shown with a leading minus because
        // they are deductions from the total. payMoney is what the user actually paid.
        OrderDetailBean.DataBean dataBean = orderDetailBean.getData();
        // Name and phone share one line, separated by four tab characters.
        tvOrderDetailAddName.setText(dataBean.getOrderAddress().getUsername() + "\t\t\t\t" + dataBean.getOrderAddress().getPhone());
        tvOrderDetailAddInfoMy.setText("收货地址：" + dataBean.getOrderAddress().getProvince() + " "
                + dataBean.getOrderAddress().getCity() + " "
                + dataBean.getOrderAddress().getRegion() + " "
                + dataBean.getOrderAddress().getAddress());
        tvShopDetailBuyNowPrice.setText("￥" + MyStringUtil.priceFormat(dataBean.getOrderListsVO().getTotalMoney()));
        tvShopDetailBuyNowPriceShifu.setText("￥" + MyStringUtil.priceFormat(dataBean.getOrderListsVO().getPayMoney()));
        tvShopDetailBuyNowPricePingTai.setText("-￥" + MyStringUtil.priceFormat(dataBean.getOrderListsVO().getUsedAmount()));
        tvShopDetailBuyNowPriceYunFei.setText("￥" + MyStringUtil.priceFormat(dataBean.getOrderListsVO().getFreight()));
        tvShopDetailBuyNowPriceYouHuiQuan.setText("-￥" + MyStringUtil.priceFormat(dataBean.getOrderListsVO().getPoint()));
        tvOrderDetailOrderNubs.setText(dataBean.getOrderListsVO().getNo());
        // A timestamp of 0 means that event has not happened yet, so a placeholder is shown
        // instead of a formatted date. An order created but never paid shows its creation date and
        // the placeholder for the payment time. The payment row uses a different placeholder
        // wording from the other three.
        tvOrderDetailOrderCreateTime.setText(dataBean.getAddtime() != 0 ? MyStringUtil.timeStamp2Date(dataBean.getAddtime() + "", null) : "暂无信息");
        tvOrderDetailOrderPayTime.setText(dataBean.getPayTime() != 0 ? MyStringUtil.timeStamp2Date(dataBean.getPayTime() + "", null) : "暂无消息");
        tvOrderDetailOrderFahuoTime.setText(dataBean.getDeliveryTime() != 0 ? MyStringUtil.timeStamp2Date(dataBean.getDeliveryTime() + "", null) : "暂无信息");
        tvOrderDetailOrderShouhuoTime.setText(dataBean.getReceivingTime() != 0 ? MyStringUtil.timeStamp2Date(dataBean.getReceivingTime() + "", null) : "暂无信息");
        //订单状态
        switch (orderDetailBean.getData().getOrderListsVO().getOrderStatus()) {
            //待付款
            case 1:
                // Status 1: only the creation time stays visible. The pay button appears, and
                // tvOrderDetailChakan is hidden. tvOrderDetailCancel keeps its layout text and, in
                // onViewClicked, opens the cancel dialog.
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailStatus.setText("待付款");
                tvOrderDetailInfo.setText("");
                tvOrderDetailOrderTitlePayTime.setVisibility(View.GONE);
                tvOrderDetailOrderTitleFaHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderTitleShouHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderPayTime.setVisibility(View.GONE);
                tvOrderDetailOrderFahuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderShouhuoTime.setVisibility(View.GONE);
                tvOrderDetailPay.setVisibility(View.VISIBLE);
                tvOrderDetailChakan.setVisibility(View.GONE);
                break;
            //待发货
            case 2:
                // Status 2 is the only place hiddenTuihuo is set. Because initGoodList runs after
                // this switch, the after-sale tap in the adapter sees the new value.
                hiddenTuihuo = true;
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailStatus.setText("待发货");
                tvOrderDetailOrderTitleShouHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderFahuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderShouhuoTime.setVisibility(View.GONE);
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailOrderTitleFaHuoTime.setVisibility(View.GONE);
                tvOrderDetailCancel.setVisibility(View.GONE);
                tvOrderDetailCancel.setBackground(null);
                // In status 2 this button only shows a toast when tapped (see onViewClicked). The
                // text, background and white text color turn it into a filled button.
                tvOrderDetailChakan.setText("提醒卖家发货");
                tvOrderDetailChakan.setBackgroundResource(R.drawable.shape_setting_changepsd_btn);
                tvOrderDetailChakan.setTextColor(Color.WHITE);
                break;
            // Status 9 shows the closed state, relabels the payment-time title and turns
            // tvOrderDetailChakan into a delete button. onViewClicked sends status 9 to
            // deletOrder.
            case 9:
                tvOrderDetailStatus.setText("交易关闭");
                tvOrderDetailInfo.setVisibility(View.GONE);
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailOrderTitlePayTime.setText("取消时间");
                tvOrderDetailOrderTitleFaHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderCreateTime.setVisibility(View.GONE);
                tvOrderDetailOrderTitleShouHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderShouhuoTime.setVisibility(View.GONE);
                tvOrderDetailChakan.setText("删除订单");
                tlOrderDetailAddOth.setVisibility(View.GONE);
                break;
            //待收货
            case 3:
                // Status 3 shows the logistics row that the "nowList" reply fills.
                // tvOrderDetailCancel becomes confirm-receipt and leads to receviceOrder, while
                // tvOrderDetailChakan leads to searchLogis.
                tlOrderDetailAddOth.setVisibility(View.VISIBLE);
                tvOrderDetailStatus.setText("待收货");
                tvOrderDetailCancel.setText("确认收货");
                tvOrderDetailCancel.setBackgroundResource(R.drawable.shape_setting_changepsd_btn);
                tvOrderDetailCancel.setTextColor(Color.WHITE);
                tvOrderDetailOrderTitleShouHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderShouhuoTime.setVisibility(View.GONE);
                break;
            // Status 5 matches status 9 but also hides tvOrderDetailCancel, leaving delete through
            // tvOrderDetailChakan as the only order-level action.
            case 5:
                tvOrderDetailStatus.setText("交易关闭");
                tvOrderDetailInfo.setVisibility(View.GONE);
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailOrderTitlePayTime.setText("取消时间");
                tvOrderDetailOrderTitleFaHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderCreateTime.setVisibility(View.GONE);
                tvOrderDetailOrderTitleShouHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderShouhuoTime.setVisibility(View.GONE);
                tvOrderDetailChakan.setText("删除订单");
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailCancel.setVisibility(View.GONE);
                break;
            // Status 6 uses the same closed layout and delete button as status 9.
            case 6:
                tvOrderDetailStatus.setText("交易关闭");
                tvOrderDetailInfo.setVisibility(View.GONE);
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailOrderTitlePayTime.setText("取消时间");
                tvOrderDetailOrderTitleFaHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderCreateTime.setVisibility(View.GONE);
                tvOrderDetailOrderTitleShouHuoTime.setVisibility(View.GONE);
                tvOrderDetailOrderShouhuoTime.setVisibility(View.GONE);
                tvOrderDetailChakan.setText("删除订单");
                tlOrderDetailAddOth.setVisibility(View.GONE);
                break;
            //待评价
            case 4:
                // Status 4 shows logistics and hides the order-level button. Reviews are reached
                // through the per-product tvOrderDetailPingjia button, which the adapter shows for
                // this status.
                tlOrderDetailAddOth.setVisibility(View.VISIBLE);
                tvOrderDetailStatus.setText("待评价");
                tvOrderDetailCancel.setText("去 评 价");
                tvOrderDetailCancel.setVisibility(View.GONE);
                break;
            //交易成功
            case 8:
                // Status 8 hides the logistics row. The adapter shows per-product review buttons,
                // and tvOrderDetailChakan leads to searchLogis.
                tlOrderDetailAddOth.setVisibility(View.GONE);
                tvOrderDetailStatus.setText("交易成功");
                tvOrderDetailCancel.setText("去 评 价");
                break;
            // Status 7 keeps the logistics row and labels tvOrderDetailCancel as delete.
            // onViewClicked sends status 7 on that button to deletOrder.
            case 7:
                tvOrderDetailStatus.setText("交易完成");
                tvOrderDetailInfo.setVisibility(View.GONE);
                tlOrderDetailAddOth.setVisibility(View.VISIBLE);
                tvOrderDetailCancel.setText("删除订单");
                break;
        }
        // The product list is built last, after hiddenTuihuo and the status-dependent views are
        // settled.
        initGoodList();

    }

    private void initGoodList() {
        // The grid manager made here is not attached. The list uses the linear manager below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // Vertical scrolling is turned off so that the list does not scroll within the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rcSOrderDetailGoodList.setFocusableInTouchMode(false);
        rcSOrderDetailGoodList.setLayoutManager(linearLayoutManager);
        // One row per product in the order. Each row shows image, name, SKU title, paid price,
        // unit price and quantity. The store name goes in the row's checkbox, which
        // onBindViewHolder shows only on the first row.
        rcSOrderDetailGoodList.setAdapter(new CommonAdapter<OrderDetailBean.DataBean.OrderListsVOBean.ProductspecsVOListBean>(OrderDetailActivity.this, R.layout.item_shop_order_detail, orderDetailBean.getData().getOrderListsVO().getProductspecsVOList()) {
            @Override
            public void convert(ViewHolder holder, OrderDetailBean.DataBean.OrderListsVOBean.ProductspecsVOListBean item) {
                ((CheckBox) holder.getView(R.id.cbox_shopname)).setText(orderDetailBean.getData().getOrderListsVO().getStoreName());
                holder.setImageUrl(OrderDetailActivity.this, R.id.iv_goodlist, item.getSkuDefaultImg());
                holder.setText(R.id.tv_goodname, item.getSpuName());
                holder.setText(R.id.tv_goodsize, "规格：" + item.getSkuTitle());
                holder.setText(R.id.tvOrderShopPrice, "实付:￥" + MyStringUtil.priceFormat(item.getPayMoney()));
                holder.setText(R.id.tv_originPrice, "￥" + MyStringUtil.priceFormat(item.getPrice()));
                holder.setText(R.id.tv_status, "X" + item.getNumber());
                LogUtils.e("11111");
                // Order status sets the after-sale button's visibility. Statuses 4 and 8 also show
                // the per-product review button. Codes not listed leave the layout's default
                // visibility.
                switch (orderDetailBean.getData().getOrderListsVO().getOrderStatus()) {
                    case 1:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.GONE);
                        break;
                    case 2:
                        if (!hiddenTuihuo) {
                            holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tvOrderDetailPingjia).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.GONE);
                        break;
                    case 6:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.GONE);
                        break;
                    case 7:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tvOrderDetailPingjia).setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        holder.getView(R.id.tvOrderDetailShenQingShouHou).setVisibility(View.GONE);
                        break;
                }
                // The product's own after-sale status then replaces the button text. Status 0, and
                // any code not listed, keeps the layout text. Codes 3 and 6 share the appeal
                // label, and they are also the codes that open customer service when tapped.
                switch (item.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "退款中");
                        break;
                    case 2:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "已退款");
                        break;
                    case 3:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "申 诉");
                        break;
                    case 4:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "申请中");
                        break;
                    case 5:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "已退货");
                        break;
                    case 6:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "申 诉");
                        break;
                    case 7:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "待发货");
                        break;
                    case 8:
                        holder.setText(R.id.tvOrderDetailShenQingShouHou, "待收货");
                        break;
                }
                // Tapping the product area opens its product page. The goodsId is passed as a
                // string extra.
                holder.getView(R.id.rlOrderDetailShopInfo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent()
                                .putExtra("goodId", item.getGoodsId() + "")
                                .setClass(OrderDetailActivity.this, ShopDetailMainActivity.class));
                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Rows are recycled, so the checkbox is set to both visible and gone explicitly.
                // Otherwise a reused first-row holder could show the store name on a later row.
                if (position == 0) {
                    holder.getView(R.id.cbox_shopname).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.cbox_shopname).setVisibility(View.GONE);
                }
                // This builds a one-product order holding only goods id, image, name, SKU title,
                // order id and store id from the product at this position, then opens the review
                // screen and finishes this one.
                holder.getView(R.id.tvOrderDetailPingjia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderListBean.OrderVOListBean orderVOListBean = new OrderListBean.OrderVOListBean();
                        OrderListBean.OrderVOListBean.ProductspecsVOListBean productspecsVOListBeans = new OrderListBean.OrderVOListBean.ProductspecsVOListBean();
                        List<OrderListBean.OrderVOListBean.ProductspecsVOListBean> productspecsVOListBeanList = new ArrayList<>();
                        productspecsVOListBeans.setGoodsId(orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getGoodsId());
                        productspecsVOListBeans.setSkuDefaultImg(orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getSkuDefaultImg());
                        productspecsVOListBeans.setSpuName(orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getSpuName());
                        productspecsVOListBeans.setSkuTitle(orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getSkuTitle());
                        productspecsVOListBeanList.add(productspecsVOListBeans);
                        orderVOListBean.setProductspecsVOList(productspecsVOListBeanList);
                        orderVOListBean.setStoreId(orderDetailBean.getData().getOrderListsVO().getStoreId());
                        orderVOListBean.setOrderId(orderDetailBean.getData().getOrderListsVO().getOrderId());

                        startActivity(new Intent()
                                .putExtra("goodBean", orderVOListBean)
                                .setClass(OrderDetailActivity.this, RecordPActivity.class));
                        finish();
                    }
                });
                // For order statuses 6 and 9 the after-sale button gets a listener that does
                // nothing. convert also hides the button for those statuses.
                if (orderDetailBean.getData().getOrderListsVO().getOrderStatus() == 6 || orderDetailBean.getData().getOrderListsVO().getOrderStatus() == 9) {
                    holder.getView(R.id.tvOrderDetailShenQingShouHou).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    holder.getView(R.id.tvOrderDetailShenQingShouHou).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The product's status is read again at tap time through the bound
                            // position, so the action matches the latest data in orderDetailBean.
                            int status = orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getStatus();
                            switch (status) {
                                //没有出于售后状态
                                case 0:
                                case 9:
                                    // Product statuses 0 and 9 start a new after-sale request. The
                                    // fields the after-sale screen needs are copied from the
                                    // detail product into a list-style bean, with the order id
                                    // turned into a string.
                                    OrderListBean.OrderVOListBean.ProductspecsVOListBean bean = new OrderListBean.OrderVOListBean.ProductspecsVOListBean();
                                    OrderDetailBean.DataBean.OrderListsVOBean.ProductspecsVOListBean detailProduct = orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position);
                                    bean.setGoodsId(detailProduct.getGoodsId());
                                    bean.setNumber(detailProduct.getNumber());
                                    bean.setOrderId(orderDetailBean.getData().getOrderListsVO().getOrderId() + "");
                                    bean.setPayMoney(detailProduct.getPayMoney());
                                    bean.setPrice(detailProduct.getPrice());
                                    bean.setSkuDefaultImg(detailProduct.getSkuDefaultImg());
                                    bean.setSkuId(detailProduct.getSkuId());
                                    bean.setSkuTitle(detailProduct.getSkuTitle());
                                    bean.setSpuName(detailProduct.getSpuName());
                                    bean.setStatus(detailProduct.getStatus());
                                    // The hiddenTuihuo extra is added only when the flag is true,
                                    // which happens only for order status 2. Otherwise the
                                    // after-sale screen gets no such extra. This screen finishes
                                    // either way.
                                    if (hiddenTuihuo) {
                                        startActivity(new Intent()
                                                .putExtra("orderBean", bean)
                                                .setClass(OrderDetailActivity.this, AferSailMainActivity.class)
                                                .putExtra("fromAfter", false)
                                                .putExtra("hiddenTuihuo", hiddenTuihuo));
                                    } else {
                                        startActivity(new Intent()
                                                .putExtra("orderBean", bean)
                                                .setClass(OrderDetailActivity.this, AferSailMainActivity.class)
                                                .putExtra("fromAfter", false));
                                    }
                                    finish();
                                    break;
                                //联系客服
                                case 6:
                                // Product statuses 6 and 3 open the customer-service chat page in
                                // WebViewActivity instead of a form. This screen stays open.
                                case 3:
                                    startActivity(new Intent()
                                            .putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID")
                                            .putExtra("title", "在线客服")
                                            .setClass(OrderDetailActivity.this, WebViewActivity.class));
                                    break;
                                //去填快递单号
                                case 7:

                                    // Product status 7 opens the express-number form. The return
                                    // recipient's name and phone are joined by four spaces, and
                                    // the return address, order id and SKU id go as separate
                                    // extras. Product statuses 1, 2, 4, 5 and 8 have no action on
                                    // tap.
                                    OrderDetailBean.DataBean.OrderListsVOBean.ProductspecsVOListBean.RefundGoodsVOBean refundGoodsVOBean = orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getRefundGoodsVO();
                                    startActivity(new Intent()
                                            .setClass(OrderDetailActivity.this, AferSailInpuExpActivity.class)
                                            .putExtra("name", refundGoodsVOBean.getReceiveName() + "    " + refundGoodsVOBean.getReceivePhone())
                                            .putExtra("add", refundGoodsVOBean.getReceiveAddress())
                                            .putExtra("orderId", orderDetailBean.getData().getOrderListsVO().getOrderId() + "")
                                            .putExtra("skuId", orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(position).getSkuId() + ""));
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    private void initRecommodList() {
        // Recommendations use two columns with vertical scrolling off, so the page itself handles
        // scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rcOrderDetailRecommondList.setFocusableInTouchMode(false);
        rcOrderDetailRecommondList.setLayoutManager(gridLayoutManager);
        // Each card shows the title, formatted price and picture from shopDetailBean.getList().
        // Tapping a card opens that product's page with its id as a string extra.
        rcOrderDetailRecommondList.setAdapter(new CommonAdapter<SearchMainDataBean.ListBean>(OrderDetailActivity.this, R.layout.item_order_introduce, shopDetailBean.getList()) {
            @Override
            public void convert(ViewHolder holder, SearchMainDataBean.ListBean item) {
                holder.setText(R.id.tvSearchShopIntroduceName, item.getTitle());
                holder.setText(R.id.tvSearchShopIntroducePrice, "￥" + MyStringUtil.priceFormat(item.getPrice()));
                holder.setCImageUrl(OrderDetailActivity.this, R.id.ivSearchMainShopIntroduce, item.getTitlepic());
                holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent()
                                .setClass(OrderDetailActivity.this, ShopDetailMainActivity.class)
                                .putExtra("goodId", "" + item.getId()));
                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        });
    }

    /**
     * One ButterKnife handler serves five views and sends each tap by view id. The pay, cancel and
     * Chakan branches read orderDetailBean.
     */
    @OnClick({R.id.tvOrderDetailCallMaijia, R.id.tvOrderDetailCancel, R.id.tvOrderDetailOrderCopy, R.id.tvOrderDetailChakan, R.id.tvOrderDetailPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //复制订单号
            case R.id.tvOrderDetailOrderCopy:
                // Copies whatever tvOrderDetailOrderNubs shows, which setData sets to the order
                // number, then confirms with a centered toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvOrderDetailOrderNubs.getText().toString()));
                ToastUtil.showLongToastCenter("复制成功");
                break;
            //联系卖家
            case R.id.tvOrderDetailCallMaijia:
                // The seller contact opens the same customer-service page used for product
                // statuses 3 and 6.
                startActivity(new Intent()
                        .putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID")
                        .putExtra("title", "在线客服")
                        .setClass(this, WebViewActivity.class));
                break;
            case R.id.tvOrderDetailCancel:
                // What this button does depends on the order status. Status 1 opens the cancel
                // dialog, 3 confirms receipt and 7 deletes the order. Any other status does
                // nothing, including 8, which setData labels as review.
                switch (orderDetailBean.getData().getOrderListsVO().getOrderStatus()) {
                    //取消订单
                    case 1:
                        if (httpPresenter == null) {
                            httpPresenter = new HttpPresenter();
                        }
                        // Cancelling the dialog only dismisses it. No request is sent.
                        final SweetAlertDialog sweetDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                        sweetDialog.setTitleText("取消订单")
                                .setContentText("确定要取消该订单吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sweetDialog.dismissWithAnimation();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Confirming closes the dialog and sends the cancel request.
                                        // The screen closes only when the "orderCancel" success
                                        // arrives.
                                        sweetDialog.dismissWithAnimation();
                                        httpPresenter.orderCancel(orderDetailBean.getData().getOrderListsVO().getOrderId() + "", LoginPreferenceTool.getInstance(OrderDetailActivity.this).getToken(), OrderDetailActivity.this);
                                    }
                                })
                                .show();
                        break;
                    case 3:
                        receviceOrder();
                        break;
                    case 7:
                        deletOrder();
                        break;
                }
                break;
            //查看物流
            case R.id.tvOrderDetailChakan:
                // Status 2 only shows a toast. Statuses 3, 4, 7 and 8 open logistics, and the
                // closed statuses 5, 6 and 9 ask to delete.
                switch (orderDetailBean.getData().getOrderListsVO().getOrderStatus()) {
                    case 2:
                        ToastUtil.showLongToastCenter("已提醒卖家尽快发货");
                        break;
                    case 3:
                        searchLogis();
                        break;
                    case 4:
                        searchLogis();
                        break;
                    case 5:
                    case 6:
                    case 9:
                        deletOrder();
                        break;
                    case 7:
                        searchLogis();
                        break;
                    case 8:
                        searchLogis();
                        break;
                    default:
                        break;
                }
                break;

            case R.id.tvOrderDetailPay:
                // Pays for the order through ShopDetailPayOrderActivity. The order number comes
                // from getData().getNo() and the amount is the string form of payMoney. This
                // screen finishes, so returning lands on the previous screen.
                startActivity(new Intent()
                        .putExtra("orderNo", orderDetailBean.getData().getNo())
                        .putExtra("payPrice", orderDetailBean.getData().getOrderListsVO().getPayMoney() + "")
                        .setClass(this, ShopDetailPayOrderActivity.class));
                finish();
                break;
        }
    }

    /**
     * Asks for confirmation, then sends deleteOrder with the order number, the order id as a
     * string and the token. The "deleteOrder" reply in onSuccess closes the screen.
     */
    private void deletOrder() {
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        final SweetAlertDialog sweetDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetDialog.setTitleText("删除订单")
                .setContentText("确定要删除该订单吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sweetDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sweetDialog.dismissWithAnimation();
                        // The dialog is dismissed before the request so it cannot be confirmed
                        // twice while the request is in flight.
                        httpPresenter.deleteOrder(orderDetailBean.getData().getNo(), orderDetailBean.getData().getOrderListsVO().getOrderId() + "", LoginPreferenceTool.getInstance(OrderDetailActivity.this).getToken(), OrderDetailActivity.this);

                    }
                })
                .show();
    }

    /**
     * Same confirm pattern for receipt. Here the presenter is created lazily inside the confirm
     * handler, and the "receiveGoods" reply finishes the screen.
     */
    private void receviceOrder() {
        final SweetAlertDialog sweetDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetDialog.setTitleText("确认收货")
                .setContentText("确定要确认收货吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sweetDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (httpPresenter == null) {
                            httpPresenter = new HttpPresenter();
                        }
                        sweetDialog.dismissWithAnimation();
                        httpPresenter.receiveGoods(orderDetailBean.getData().getOrderListsVO().getOrderId() + "", LoginPreferenceTool.getInstance(OrderDetailActivity.this).getToken(), OrderDetailActivity.this);

                    }
                })
                .show();
    }

    /**
     * LogisticsActivity takes a list-style order, so this builds one from the detail. It holds
     * delivery company and number, money fields, status and ids, plus a single product copied from
     * the first product only. An empty product list makes get(0) throw IndexOutOfBoundsException.
     */
    private void searchLogis() {
        OrderListBean.OrderVOListBean.ProductspecsVOListBean product = new OrderListBean.OrderVOListBean.ProductspecsVOListBean();
        OrderDetailBean.DataBean.OrderListsVOBean.ProductspecsVOListBean detailProduct = orderDetailBean.getData().getOrderListsVO().getProductspecsVOList().get(0);
        product.setGoodsId(detailProduct.getGoodsId());
        product.setNumber(detailProduct.getNumber());
        product.setOrderId(orderDetailBean.getData().getOrderListsVO().getOrderId() + "");
        product.setPayMoney(detailProduct.getPayMoney());
        product.setPrice(detailProduct.getPrice());
        product.setSkuDefaultImg(detailProduct.getSkuDefaultImg());
        product.setSkuId(detailProduct.getSkuId());
        product.setSkuTitle(detailProduct.getSkuTitle());
        product.setSpuName(detailProduct.getSpuName());
        product.setStatus(detailProduct.getStatus());

        // Copies the order-level fields one by one into the new bean. The product list holds just
        // the one product built above.
        OrderDetailBean.DataBean.OrderListsVOBean hisOrder = orderDetailBean.getData().getOrderListsVO();
        OrderListBean.OrderVOListBean order = new OrderListBean.OrderVOListBean();

        order.setDeliveryCompany(hisOrder.getDeliveryCompany());
        order.setDeliveryNo(hisOrder.getDeliveryNo());
        order.setFreight(hisOrder.getFreight());
        order.setIsShow(hisOrder.getIsShow());
        order.setNo(hisOrder.getNo());
        order.setOrderId(hisOrder.getOrderId());
        order.setOrderStatus(hisOrder.getOrderStatus());
        order.setPayMoney(hisOrder.getPayMoney());
        order.setStoreId(hisOrder.getStoreId());
        order.setTotalMoney(hisOrder.getTotalMoney());
        order.setUsedAmount(hisOrder.getUsedAmount());
        List<OrderListBean.OrderVOListBean.ProductspecsVOListBean> products = new ArrayList<>();
        products.add(product);
        order.setProductspecsVOList(products);

        // The order goes as the "bean" extra. Unlike the pay and after-sale paths, this screen is
        // not finished, so the user returns here.
        startActivity(new Intent()
                .putExtra("bean", order)
                .setClass(this, LogisticsActivity.class));
    }
}
