/*
 * Abstract activity base that creates an HttpPresenter, lets the subclass start its requests, and
 * wires an optional shared title bar that stays hidden until setTitle is called. On resume it
 * applies the screen brightness saved in preferences, with dark mode taking precedence. Two
 * separate loading indicators exist: a SweetAlert progress dialog through showMyDialog and
 * hideMyDialog, and a CommonDialog through showLoading and dismissLoading. onFailure closes only
 * the second before toasting the message.
 */
package com.tornerio.lovcae.config;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.mylibrary.BaseActivity;
import com.tornerio.lovcae.R;
import com.tornerio.lovcae.tools.SetScrrenLight;
import com.tornerio.lovcae.tools.SharePresTools;
import com.tornerio.lovcae.tools.ToasTool;
import com.tornerio.lovcae.tools.dialog.CommonDialog;
import com.quavalia.supervise.net.HttpController;
import com.quavalia.supervise.net.HttpPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 这是一个activity基类
 */

public abstract class CommonBaseActivity extends BaseActivity implements HttpController.HttpResultBack<Object> {
    CommonDialog commonDialog = null;
    SweetAlertDialog pDialog;
    private ImageView ivBack;
    private TextView titleBarTv;
    private RelativeLayout rlTopView;
    public HttpPresenter httpPresenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before onRequest runs. onRequest is called inside
        // super.onCreate, so anything a subclass sets up after calling super, such as bound views,
        // is not ready yet.
        httpPresenter = new HttpPresenter();
        this.onRequest();

        // Any exception from the title bar lookup is printed and swallowed so creation continues.
        try {
            this.initMyTitleBar();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onResume() {
        super.onResume();
        // Dark mode forces brightness 20 regardless of the saved APPLIGHT value.
        if (SharePresTools.getInstance(this, BasicConfig.APPCONFIG).getBooleanShare(BasicConfig.isDarkMode)) {
            SetScrrenLight.setWindowBrightness(this, 20);
        } else {
            // With no saved value the window brightness is left as it is; a stored "80" would be
            // parsed to 80 and applied.
            if (!TextUtils.isEmpty(SharePresTools.getInstance(this, BasicConfig.APPCONFIG).getStringShare(BasicConfig.APPLIGHT))) {
                int mylight = Integer.parseInt(SharePresTools.getInstance(this, BasicConfig.APPCONFIG).getStringShare(BasicConfig.APPLIGHT));
                SetScrrenLight.setWindowBrightness(this, mylight);
            }
        }
    }

    private void initMyTitleBar() {
        this.ivBack = this.findViewById(R.id.ivBack);
        this.titleBarTv = this.findViewById(R.id.tvTitleBarView);
        this.rlTopView = this.findViewById(R.id.rlTopView);
        if (this.rlTopView != null) {
            this.rlTopView.setVisibility(View.GONE);
        }

        if (this.ivBack != null) {
            this.ivBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CommonBaseActivity.this.finish();
                }
            });
        }

    }

    protected void setBackImgResource(int res) {
        if (this.ivBack != null) {
            this.ivBack.setImageResource(res);
        }

    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so it fills the
     * custom bar and reveals it rather than setting the window title.
     */
    protected void setTitle(String title) {
        if (this.titleBarTv != null) {
            this.titleBarTv.setText(title);
        }

        if (this.rlTopView != null) {
            this.rlTopView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Posted to the UI thread so network callbacks may call it. Any previous progress dialog is
     * dismissed first so pDialog only ever refers to the newest one, and a failing show() is
     * ignored.
     */
    public void showMyDialog() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (CommonBaseActivity.this.pDialog != null) {
                    CommonBaseActivity.this.pDialog.dismiss();
                }
                CommonBaseActivity.this.pDialog = new SweetAlertDialog(CommonBaseActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                CommonBaseActivity.this.pDialog.getProgressHelper().setBarColor(Color.parseColor("#FFE60F"));
                CommonBaseActivity.this.pDialog.setTitleText("加载中...");
                CommonBaseActivity.this.pDialog.setCancelable(true);

                try {
                    CommonBaseActivity.this.pDialog.show();
                } catch (Exception e) {
                }

            }
        });
    }

    public void hideMyDialog() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (CommonBaseActivity.this.pDialog != null && CommonBaseActivity.this.pDialog.isShowing()) {
                    CommonBaseActivity.this.pDialog.dismissWithAnimation();
                }

            }
        });
    }

    public void dismissMydialog() {
        this.hideMyDialog();
    }


    public abstract void onRequest();

    public void onFailure(int what, @NotNull String msg, @Nullable String errorData) {
        dismissLoading();
        ToasTool.showToast(CommonBaseActivity.this, msg);
    }

    /**
     * A layout is inflated on every call, but it is only used when commonDialog is first created;
     * later calls reshow that same dialog with its original view.
     */
    public void showLoading() {
        try {
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_loading2, null);
            if (commonDialog == null) {
                commonDialog = new CommonDialog(this, v, false, false);
            }
            commonDialog.show();
            commonDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissLoading() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dimiss();
        }

    }


}
