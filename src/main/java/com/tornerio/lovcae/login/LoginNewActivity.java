/*
 * Login screen that switches between password login and SMS-code login in the same two fields,
 * sends codes under a 60-second lockout, and reacts to server replies by tag in onSuccess. A
 * password login stores the reply, requests the user profile, and opens MainActivity only when the
 * getUser reply arrives. A code login opens MainActivity straight away with the isFirstLogin flag.
 * The phone number and login type are saved in the login_msg preferences, and the fields are
 * prefilled from them on start. Two text links open agreement pages in WebViewActivity.
 */
package com.tornerio.lovcae.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.MainActivity;
import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.LoginResultBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.tools.SharePresTools;
import com.tornerio.lovcae.tools.TimeCount;
import com.tornerio.lovcae.tools.ToasTool;
import com.tornerio.lovcae.tools.ToastUtil;
import com.tornerio.lovcae.webview.WebViewActivity;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import org.jetbrains.annotations.Nullable;

import java.net.URLEncoder;

public class LoginNewActivity extends CommonBaseActivity {
    @BindView(R.id.ivLoginWX)
    ImageView ivLoginWX;
    @BindView(R.id.ivLoginQQ)
    ImageView ivLoginQQ;
    @BindView(R.id.edLoginNewUserPhone)
    EditText edLoginNewUserPhone;
    @BindView(R.id.ivLoginNewPhoneCheck)
    ImageView ivLoginNewPhoneCheck;
    @BindView(R.id.edLoginNewUserPass)
    EditText edLoginNewUserPass;
    @BindView(R.id.tvUseryy)
    TextView tvUseryy;
    @BindView(R.id.tvYsxy)
    TextView tvYsxy;
    @BindView(R.id.rlLoginNewUserPass)
    RelativeLayout rlLoginNewUserPass;
    @BindView(R.id.tvLoginNewForgetPass)
    TextView tvLoginNewForgetPass;
    @BindView(R.id.btn_login_new)
    Button btnLoginNew;

    @BindView(R.id.tvLoginNewCode)
    TextView tvLoginNewCode;

    @BindView(R.id.tvLoginNewTypeSe)
    TextView tvLoginNewTypeSe;

    /**
     * Starts false, but initView triggers the mode toggle once, so the screen opens in password
     * mode.
     */
    private boolean isPassWordLogin = false;
    /**
     * Set when a code is requested and cleared by a delayed task 60000 ms later; while true, code
     * button presses are ignored.
     */
    private boolean is60S = false;//是否60秒内

    @Override
    protected int layoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void onRequest() {

    }

    @Override
    public void onSuccess(@Nullable String tag, @Nullable Object result) {
        // Every reply closes the loading dialog first; the password branch reopens it through
        // fetchUser.
        dismissLoading();
        switch (tag) {
            case "loginForUser":
                ToasTool.showToast(this, "登录成功");
                SharePresTools.getInstance(this, "login_msg").setStringShare(
                        "login_msg", new Gson().toJson(result));
                // Requests the profile with the token from LoginPreferenceTool; that reply comes
                // back tagged getUser and finishes the login.
                fetchUser();
                SharePresTools.getInstance(this, "login_msg").setStringShare(
                        "LOGINTYPE", "NAMEANDPASSS");
                SharePresTools.getInstance(this, "login_msg").setStringShare(
                        "user_name1", edLoginNewUserPhone.getText().toString());
                // An empty value here means initUnamePass fills the password box with an empty
                // string on the next visit.
                SharePresTools.getInstance(this, "login_msg").setStringShare(
                        "user_pass1", ""); // the password is not kept on the device

                break;
            // Only this branch leaves the screen on a password login, after the profile is saved
            // under user_msg.
            case "getUser":
                SharePresTools.getInstance(this, "user_msg").setStringShare(
                        "user_msg", new Gson().toJson(result));
                startActivity(new Intent(LoginNewActivity.this, MainActivity.class));
                finish();
                break;

            case "sendCode":
                ToasTool.showToast(this, "验证码发送成功");
                break;

            case "loginForYan":

                SharePresTools.getInstance(this, "login_msg").setStringShare(
                        "login_msg", new Gson().toJson(result));
                // The result is cast to LoginResultBean; the int flag is passed on as a string, so
                // 1 becomes "1".
                int isFirsrt = ((LoginResultBean) result).getData().getUser().getIsFirstLogin();

                LogUtils.e("h得到特征码 " + isFirsrt);

                startActivity(new Intent(LoginNewActivity.this, MainActivity.class).putExtra("isFirstLogin",isFirsrt+""));
                ToasTool.showToast(this, "登录成功");
                SharePresTools.getInstance(this, "login_msg").setStringShare(
                        "LOGINTYPE", "SENDCODE");


                finish();
                break;
        }
    }


    @Override
    protected void initData() {
    }

    @Override
    protected boolean isScreen() {
        return true;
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
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initView, which uses the bound views and fires their click
        // handler.
        ButterKnife.bind(this);
        initView();
        initUnamePass();
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(android.R.color.transparent)
                .init();

        //下划线
        tvUseryy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYsxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    // callOnClick runs the ButterKnife click handler, flipping isPassWordLogin from false to true
    // and setting the tag, hint and code button for password mode.
    tvLoginNewTypeSe.callOnClick();//默认设置为密码登录


        edLoginNewUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check icon is updated only when the phone field loses focus, shown for a
                // valid mobile length and hidden otherwise.
                if (!hasFocus) {
                    if (MyStringUtil.isMobileLength(edLoginNewUserPhone)) {
                        ivLoginNewPhoneCheck.setVisibility(View.VISIBLE);
                    } else {
                        ivLoginNewPhoneCheck.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Prefills the phone from user_name1 and the second field from user_pass1, which onSuccess
     * stores as an empty string.
     */
    private void initUnamePass() {
        //设置用户名密码
        edLoginNewUserPhone.setText(SharePresTools.getInstance(this, "login_msg").getStringShare(
                "user_name1"));
        edLoginNewUserPass.setText(SharePresTools.getInstance(this, "login_msg").getStringShare(
                "user_pass1"));
        LogUtils.e("上次登录状态 " + SharePresTools.getInstance(this, "login_msg").getStringShare(
                "LOGINTYPE"));
    }

    @Override
    protected int setImmersionColor() {
        return R.color.white;
    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    /**
     * Repeats the emptiness checks, so a call with either value empty only shows a toast and sends
     * nothing.
     */
    private void loginForUser(String userPhone, String userPass) {
        if (TextUtils.isEmpty(userPhone)) {
            ToasTool.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(userPass)) {
            ToasTool.showToast(this, "请输入密码");
            return;
        }
        showLoading();
        httpPresenter.loginForUser(userPhone, userPass, this);

    }

    /**
     * Unlike loginForUser it does no checks of its own; onViewClicked has already validated both
     * values.
     */
    private void loginForYan(String mobile, String yanCode) {
        showLoading();
        httpPresenter.loginForYan(mobile,yanCode, this);
    }


    private void sendCode(String mobile) {

        // The phone is URL-encoded with the platform default charset before it is appended as the
        // phone query parameter.
        String url = "https://api.shop.example/mall/api/regist/sendCode.json?phone=" + URLEncoder.encode(mobile);
        showLoading();
        httpPresenter.sendCode(url, this);
    }

    private void fetchUser() {
        showLoading();
        httpPresenter.getUser(
                (LoginPreferenceTool.getInstance(this).getToken()), this);
    }

    @OnClick({R.id.tvLoginNewCode, R.id.btn_login_new, R.id.ivLoginWX, R.id.ivLoginQQ
            , R.id.tvLoginNewTypeSe, R.id.tvUseryy, R.id.tvYsxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_new:
               // Requires a valid mobile length and a non-empty second field, which holds the
               // password or the SMS code depending on isPassWordLogin.
               if (MyStringUtil.isMobileLength(edLoginNewUserPhone) && !TextUtils.isEmpty(edLoginNewUserPhone.getText().toString()) && !TextUtils.isEmpty(edLoginNewUserPass.getText().toString())) {


                    if (isPassWordLogin) {
                        //密码登录
                        loginForUser(edLoginNewUserPhone.getText().toString(), edLoginNewUserPass.getText().toString());
                    } else {
                        loginForYan(edLoginNewUserPhone.getText().toString(), edLoginNewUserPass.getText().toString());

                    }

                    // The tag is non-null here because initView's toggle always sets it to "0" or
                    // "1".
                    LogUtils.e("tvLoginNewTypeSe.getTag().toString()"+tvLoginNewTypeSe.getTag().toString());

                } else {
                    ToastUtil.showLongToastCenter("请输入正确的信息");
                }

                break;

            case R.id.tvLoginNewCode:
                if (!is60S) {
                    if (MyStringUtil.isMobileLength(edLoginNewUserPhone)) {
                        // showLoading runs here and again inside sendCode; both calls reuse the
                        // single commonDialog instance.
                        showLoading();
                        is60S = true;
                        // Counts down 60000 ms in 1000 ms ticks on the code button, matching the
                        // delay that clears is60S below.
                        new TimeCount(60000, 1000, tvLoginNewCode).start();
                        sendCode(edLoginNewUserPhone.getText().toString());
                        //定时释放防止抖动

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                is60S = false;
                            }

                        }, 60000);
                    } else {
                        ToastUtil.showLongToastCenter("请输入正确的手机号");
                    }

                }

                break;

            case R.id.tvLoginNewTypeSe://密码登录还是验证码登录

                // Password mode tags the toggle "0" and hides the code button; code mode tags it
                // "1" and shows it. The label always names the mode a further tap switches to.
                isPassWordLogin = !isPassWordLogin;
                if (isPassWordLogin) {
                    tvLoginNewTypeSe.setTag("0");
                    tvLoginNewCode.setVisibility(View.GONE);
                    tvLoginNewTypeSe.setText("免密登录");
                    edLoginNewUserPass.setHint("密码");
                    LogUtils.e("0tag设置成1");
                } else {
                    tvLoginNewTypeSe.setTag("1");
                    tvLoginNewCode.setVisibility(View.VISIBLE);
                    tvLoginNewTypeSe.setText("密码登录");
                    edLoginNewUserPass.setHint("验证码");
                    LogUtils.e("1tag设置成0");
                }

                break;
            case R.id.tvUseryy:
                // Both links pass the page title and address as extras to WebViewActivity.
                Intent agreementIntent = new Intent(this, WebViewActivity.class);
                agreementIntent.putExtra("title", "用户使用协议");
                agreementIntent.putExtra("url", "http://api.shop.example//static/html/user_agreement.html");
                startActivity(agreementIntent);
                break;
            case R.id.tvYsxy:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("title", "隐私保护政策");
                privacyIntent.putExtra("url", "http://api.shop.example//static/html/privacy_policy.html");
                startActivity(privacyIntent);
                break;
        }
    }
}
