/*
 * Shows the payment-success screen and lets the user leave it in one of two ways. onCreate binds
 * the views, then writes the price passed in the launching intent into tvPaySuccess. The back icon
 * only closes the screen, while the order button opens the order list. All the base-class flags
 * return false or zero.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.ownmodule.OrderListActivity;
import com.tornerio.lovcae.tools.MyStringUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends CommonBaseActivity {

    @BindView(R.id.tvPaySuccess)
    TextView tvPaySuccess;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvtvPaySuccessGoOrder)
    TextView tvtvPaySuccessGoOrder;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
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
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the next step, because tvPaySuccess stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        // The "price" extra set by the launching screen is formatted and then prefixed with the
        // yuan sign.
        tvPaySuccess.setText("￥" + MyStringUtil.priceFormat(getIntent().getStringExtra("price")));
        setTitle("支付成功");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRequest() {
    }

    @Override
    public void onSuccess(@Nullable String isSuccess, @Nullable Object message) {

    }

    /**
     * Both bound views share this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.tvtvPaySuccessGoOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvtvPaySuccessGoOrder:
                // The "paySuccess" extra tells the order list that it was opened from here.
                // Calling finish right afterwards takes this page off the back stack, so pressing
                // back from the order list skips it.
                startActivity(new Intent().putExtra("paySuccess", "paySuccess").setClass(this, OrderListActivity.class));
                finish();
                break;
        }
    }
}
