/*
 * Lets the user pick the after-sale service type for one order line, received as the orderBean
 * Parcelable extra. initView shows that line's image, name and sku title, and hides the second
 * option when hiddenTuihuo is true. It also builds a refund record seeded from the line, with
 * empty texts and zero amounts. A tap on either option sets the record's type, passes it to
 * AfterPageActivity with the order line and option flags, and finishes this screen.
 */
package com.tornerio.lovcae.aftersalemodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.afetsalemodule.AfterPageActivity;
import com.tornerio.lovcae.bean.AfterSaleBean;
import com.tornerio.lovcae.bean.OrderListBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.Nullable;

public class AferSailMainActivity extends CommonBaseActivity {
    @BindView(R.id.imgGood)
    RoundedImageView imgGood;
    @BindView(R.id.tv_goodname)
    TextView tvGoodname;
    @BindView(R.id.tv_goodsize)
    TextView tvGoodsize;
    @BindView(R.id.rlAfterSailTuiKuan)
    RelativeLayout rlAfterSailTuiKuan;
    @BindView(R.id.rlAfterSailTuiKuanTuiHuo)
    RelativeLayout rlAfterSailTuiKuanTuiHuo;


    @Override
    protected int layoutId() {
        return R.layout.activity_after_sale_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
    }

    @Override
    public void onSuccess(@Nullable String methodName, @Nullable Object result) {

    }

    @Override
    public void onRequest() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    OrderListBean.OrderVOListBean.ProductspecsVOListBean listBean;

    private void initView() {
        // The orderBean extra is required; without it the image load on the next line dereferences
        // null.
        listBean = getIntent().getParcelableExtra("orderBean");
        setTitle("选择服务类型");
        Glide.with(this).load(listBean.getSkuDefaultImg()).into(imgGood);
        tvGoodname.setText(listBean.getSpuName());
        tvGoodsize.setText(listBean.getSkuTitle());
        // Defaults to false, so both options show unless the caller asks otherwise.
        if (getIntent().getBooleanExtra("hiddenTuihuo", false)){
            rlAfterSailTuiKuanTuiHuo.setVisibility(View.GONE);
        }


        // Seeded here and completed on click; only the type differs between the two options.
        bean=new AfterSaleBean.DataBean.RefundListVOListBean.OrderRefundMoneyVOBean();
        bean.setId("");
        // orderId arrives as a String and is stored as a double, e.g. "1024" becomes 1024.0; if
        // parsing fails, the stack trace is printed and orderId is left unset.
        try{
            bean.setOrderId(Double.parseDouble(listBean.getOrderId()));
        }catch (Exception e){
            e.printStackTrace();
        }
        bean.setOrderNo("");
        bean.setReason("");
        bean.setRefundAmount(0.0);
        bean.setRefundChannel(0.0);
        bean.setRefundStatus(0.0);
        // Count, sku id, price and title are copied from the order line; storeId also receives the
        // sku id.
        bean.setSkuCount(listBean.getNumber());
        bean.setSkuId(listBean.getSkuId());
        bean.setSkuPrice(listBean.getPrice());
        bean.setSkuTitle(listBean.getSkuTitle());
        bean.setStoreId(listBean.getSkuId());
        bean.setStoreName("");

    }

    /**
     * Shared between initView and onViewClicked; null until initView runs from onCreate.
     */
    AfterSaleBean.DataBean.RefundListVOListBean.OrderRefundMoneyVOBean bean;

    @OnClick({R.id.rlAfterSailTuiKuan, R.id.rlAfterSailTuiKuanTuiHuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAfterSailTuiKuan:
                // Refund option: type 1.0, orderType "1" and isAfterMoney true; the other option
                // sends 2.0, "2" and false, and both send fromAfter false.
                bean.setType(1.0);
                startActivity(new Intent()
                        .putExtra("orderBean", listBean)
                        .setClass(this, AfterPageActivity.class)
                        .putExtra("fromAfter", false)
                        .putExtra("isAfterMoney", true)
                        .putExtra("orderRefundMoneyVOBean", bean)
                        .putExtra("orderType", "1"));

                // Finishing after starting AfterPageActivity removes this chooser from the back
                // stack, so going back from the next screen skips it.
                finish();
                break;
            case R.id.rlAfterSailTuiKuanTuiHuo:
                // Same record object as the refund option, now marked with type 2.0.
                bean.setType(2.0);
                startActivity(new Intent()
                        .putExtra("orderBean", listBean)
                        .setClass(this, AfterPageActivity.class)
                        .putExtra("fromAfter", false)
                        .putExtra("orderRefundMoneyVOBean", bean )
                        .putExtra("orderType", "2")
                        .putExtra("isAfterMoney", false));

                finish();
                break;
        }
    }
}
