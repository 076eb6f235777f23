/*
 * Runs the order payment screen: it shows the price and a countdown, lets the user pick WeChat or
 * Alipay, asks the server to prepare the payment, passes the server's reply to the BestPay SDK,
 * and opens PaySuccessActivity once payment is confirmed. Callers start it through go, which parks
 * the order in the static payBean; when payBean is null, the order number comes from the "orderNo"
 * intent extra instead. Server replies arrive in onSuccess and are told apart by api name. An
 * Alipay success goes straight to paySuccess, while a WeChat success is confirmed by the
 * "tradeQuery" lookup that onResume sends each time the screen comes back after its first show.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.WeChatPayModel;
import com.tornerio.lovcae.bean.AplipayBean;
import com.tornerio.lovcae.bean.GoPayBean;
import com.tornerio.lovcae.bean.WXPayBean;
import com.tornerio.lovcae.bean.WXPayOrderStatusBean;
import com.tornerio.lovcae.config.BaseApplicaiton;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.tools.SharePresTools;
import com.tornerio.lovcae.tools.TimeCountRefresh;
import com.tornerio.lovcae.tools.ToastUtil;
import com.evmeto.bestpay.BestPay;
import com.evmeto.bestpay.OnPayResultListener;
import com.quavalia.supervise.net.HttpPresenter;

import me.shihao.library.XRadioGroup;

import org.jetbrains.annotations.Nullable;

public class ShopDetailPayOrderActivity extends CommonBaseActivity {

    private WeChatPayModel wxPayModel;
    /**
     * Selected payment channel: true means WeChat and false means Alipay. It starts as true, and
     * the radio group listener in initview flips it.
     */
    private boolean isWxPay=true;
    /**
     * Holds the latest WeChat prepay reply, which onSuccess stores just before wxPay reads it.
     */
    private WXPayBean wxHttpBean;
    @BindView(R.id.tvShopDetailBuyNowBottomBuy)
    TextView tvShopDetailBuyNowBottomBuy;
    @BindView(R.id.tvPayOrderPrice)
    TextView tvPayOrderPrice;
    @BindView(R.id.tvPayOrderTime)
    TextView tvPayOrderTime;
    private AplipayBean pliBean;
    private WXPayOrderStatusBean wxStatus;

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return true;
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
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_shop_detail_pay_order;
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
    protected void initData() {
        // The presenter is created lazily here and again in onClick and onResume, so each of those
        // paths works whichever one runs first.
        if (httpPresenter==null){
            httpPresenter=new HttpPresenter();
        }
    }

    @Override
    public void onSuccess(@Nullable String apiName, @Nullable Object obj) {
        // Each case casts obj to the bean type that matches its api name; any other api name is
        // ignored.
        switch (apiName){
            case "tradeQuery":
                wxStatus = (WXPayOrderStatusBean) obj;
                if (wxStatus!=null){
                    // Only a result of 1 leads to the success page; any other value leaves the
                    // user on this screen to try again.
                    if (wxStatus.getResult()==1){
                       paySuccess();
                    }
                }
                break;
            case "payForOrderAllByWX":
                wxHttpBean = (WXPayBean) obj;
                wxPay();
                break;
            case "payForOrderAllByAliPay":
                pliBean = (AplipayBean) obj;
                // The data field of the Alipay reply is passed to the SDK unchanged as its order
                // info string.
                aplilayPay(pliBean.getData());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initview, which writes to tvPayOrderPrice and hands
        // tvPayOrderTime to the timer.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        setTitle("支付订单");
        // The price extra is text such as "1999", written by go or by whoever started the screen,
        // and is formatted before display.
        tvPayOrderPrice.setText("￥"+MyStringUtil.priceFormat(getIntent().getStringExtra("payPrice")));
        // Runs for 15*60*1000 = 900000 ms with 1000 ms ticks and writes into tvPayOrderTime;
        // onDestroy cancels it.
        timer=new TimeCountRefresh(15*60*1000,1000,tvPayOrderTime);
        timer.start();
        XRadioGroup rgAQfterSailBox = (XRadioGroup) findViewById(R.id.rgAQfterSailBox);
        rgAQfterSailBox.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
                LogUtils.e(checkedId+"is checked");
                switch (checkedId){
                    case R.id.rbShopPayORderBoxWX:
                        isWxPay=true;
                        break;
                    case R.id.rbShopPayORderBoxZFB:
                        isWxPay=false;
                        break;
                }
            }
        });

    }
/**
 * Shared between go and the new instance because it is static. onDestroy resets it to null, so a
 * later start that skips go falls back to the "orderNo" extra.
 */
static GoPayBean payBean=null;
    /**
     * 去支付
     */
    public static void go(GoPayBean bean, Context context, int price) {
        // Must be set before startActivity so the new screen sees the order when it pays or
        // queries.
        payBean = bean;
        context.startActivity(new Intent().setClass(context, ShopDetailPayOrderActivity.class).putExtra("payPrice",price+""));
        // The int price is stored as text both in the intent and in the "awksppay" preferences
        // under "payPrice"; for example, 1999 becomes "1999".
        SharePresTools.getInstance(BaseApplicaiton.getInstance(),"awksppay").setStringShare("payPrice",price+"");
    }

    TimeCountRefresh timer;
    @OnClick(R.id.tvShopDetailBuyNowBottomBuy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShopDetailBuyNowBottomBuy:
                if (httpPresenter==null){
                    httpPresenter=new HttpPresenter();
                }
                // The order number goes in the first argument when payBean is set and in the
                // second when it is read from the intent; the unused slot gets an empty string.
                if (isWxPay){
                    if (payBean!=null){
                        httpPresenter.confirmWxBuy(payBean.getData().getOrderAllNo(), "", LoginPreferenceTool.getInstance(this).getToken(),this);
                    }else {
                        httpPresenter.confirmWxBuy("", getIntent().getStringExtra("orderNo"), LoginPreferenceTool.getInstance(this).getToken(),this);
                    }

                }else{
                    if (payBean!=null){
                        httpPresenter.confirmAliPayBuy(payBean.getData().getOrderAllNo(), "", LoginPreferenceTool.getInstance(this).getToken(),this);
                    }else {
                        httpPresenter.confirmAliPayBuy("", getIntent().getStringExtra("orderNo"), LoginPreferenceTool.getInstance(this).getToken(),this);
                    }
                }
                break;
        }
    }

    private void wxPay() {
        if (wxPayModel==null){
            wxPayModel = new WeChatPayModel();
        }

        wxPayModel.setAppid(wxHttpBean.getData().getAppid());
        wxPayModel.setPartnerid(wxHttpBean.getData().getPartnerid());
        wxPayModel.setNoncestr(wxHttpBean.getData().getNoncestr());
        wxPayModel.setMypackage(wxHttpBean.getData().getPackageX());
        wxPayModel.setPrepayid(wxHttpBean.getData().getPrepayid());
        wxPayModel.setSign(wxHttpBean.getData().getSign());
        // The timestamp arrives as text, so a non-numeric value makes Long.parseLong throw
        // NumberFormatException before the SDK is ever called.
        wxPayModel.setTimestamp(Long.parseLong(wxHttpBean.getData().getTimestamp()));
        BestPay.wxPay( wxPayModel, new OnPayResultListener() {
            @Override
            public void onPaySuccess() {
            }

            @Override
            public void onPayError(int code, String msg) {
                // The SDK message and the code are joined with no separator, so message "x" with
                // code 2 reads as "x2".
                LogUtils.e("支付错误原因 " + msg + code);
                new SweetAlertDialog(ShopDetailPayOrderActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("支付失败")
                        .setContentText("微信支付失败")
                        .setConfirmText("错误原因 " + msg + code)
                        .show();
            }

            @Override
            public void onPayCancel() {
                ToastUtil.showLongToastCenter("用户取消支付");
            }
        });
    }

    /**
     * 支付宝支付渠道
     *
     * @param orderInfo
     */

    private void aplilayPay(String orderInfo) {

        // Unlike the WeChat path, success here opens the success page directly, without a server
        // status query.
        BestPay.aliPay(this, orderInfo, new OnPayResultListener() {
            public void onPaySuccess() {
                 paySuccess();
            }

            public void onPayError(int error_code, String msg) {
                LogUtils.e("支付错误原因 " + msg + error_code);
                new SweetAlertDialog(ShopDetailPayOrderActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("支付失败")
                        .setContentText("支付宝支付失败")
                        .setConfirmText("错误原因 " + msg + error_code )
                        .show();
            }

            @Override
            public void onPayCancel() {
                ToastUtil.showLongToastCenter("用户取消支付");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static order here keeps the next instance from paying for an order left
        // over from this one.
        payBean=null;
        if (timer!=null){
            timer.cancel();
        }
    }

    /**非首次显示时（如从支付页面返回）查询订单是否已支付成功
     */
    int isFirst=0;
    @Override
    protected void onResume() {
        super.onResume();
        // The first call only sets isFirst to 1. Every later call asks the server for the order
        // status, choosing the order number the same way onClick does, and a reply with result 1
        // leads to paySuccess.
        if (isFirst!=0){
            if (httpPresenter==null){
                httpPresenter=new HttpPresenter();
            }
            if (payBean==null){
                httpPresenter.judgemWxOrdee(getIntent().getStringExtra("orderNo"), LoginPreferenceTool.getInstance(this).getToken(), this);
            }else {
                httpPresenter.judgemWxOrdee(payBean.getData().getOrderAllNo(), LoginPreferenceTool.getInstance(this).getToken(), this);
            }

        }else{
            isFirst=1;
        }

    }

    @Override
    public void onRequest() {

    }
    /**
     * 支付成功 跳转到支付成功页面
     */
    private void paySuccess() {
        // Passes the price extra through unchanged from this screen's intent; finish removes this
        // screen so going back does not land on an order that is already paid.
        startActivity(new Intent().putExtra("price",""+getPrice()).setClass(this, PaySuccessActivity.class));
        finish();
    }

    /**
     * 获取支付价格
     */
    private String getPrice() {
        return getIntent().getStringExtra("payPrice");
    }
}
