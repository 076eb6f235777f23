/*
 * Lets a user change a password from a screen with a phone field, a code button, a further
 * required field and two new-password fields. Clicks arrive in onViewClicked. The code button asks
 * httpPresenter to send a code at most once per 60 seconds, and the submit button checks the form
 * and sends the new password with the stored login token. Results return through onSuccess, which
 * after a password update shows a toast and opens LoginNewActivity. is60S is the state shared
 * between the click handler and the delayed Runnable that clears it.
 */
package com.tornerio.lovcae.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.tools.TimeCount;
import com.tornerio.lovcae.tools.ToasTool;
import com.tornerio.lovcae.tools.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;

import org.jetbrains.annotations.Nullable;

import java.net.URLEncoder;

public class ResetPassNewActivity extends CommonBaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edResetPassUserPhone)
    EditText edResetPassUserPhone;
    @BindView(R.id.ivResetPassPhoneCheck)
    ImageView ivResetPassPhoneCheck;
    @BindView(R.id.rlResetPassUserPhone)
    RelativeLayout rlResetPassUserPhone;
    @BindView(R.id.edResetPassUserPass)
    EditText edResetPassUserPass;
    @BindView(R.id.tvResetPassCode)
    TextView tvResetPassCode;
    @BindView(R.id.rlResetPassUserPass)
    RelativeLayout rlResetPassUserPass;
    @BindView(R.id.edResetPassNewPass)
    EditText edResetPassNewPass;
    @BindView(R.id.edResetPassNewPassConfirm)
    EditText edResetPassNewPassConfirm;
    @BindView(R.id.btn_login_new)
    Button btnLoginNew;
    @BindView(R.id.rlRoot)
    LinearLayout rlRoot;
    /**
     * True while a code request is cooling down; onViewClicked sets it and a delayed Runnable
     * clears it 60000 ms later, both on the main thread.
     */
    private boolean is60S = false;
    @Override
    public void onSuccess(@Nullable String methodName, @Nullable Object responseObj) {
        // The loading indicator is hidden before the switch, so every method name clears it, not
        // only the one handled below.
        dismissLoading();
        switch (methodName) {
            // The toast reports that the password was changed and asks the user to log in again,
            // then the login screen is started.
            case "updatepassword":
                ToasTool.showToast(ResetPassNewActivity.this, "密码修改成功,请重新登录");
                startActivity(new Intent(this, LoginNewActivity.class));
                break;
        }
    }

    @Override
    public void onRequest() {

    }

    /**
     * Fixed answers to the base activity's feature switches; of these five, only isScreen is
     * turned on for this screen.
     */
    @Override
    protected boolean isScreen() {
        return true;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isImmersion() {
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
    protected int layoutId() {
        return R.layout.activity_reset_pass_new;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up every @BindView id, so it follows super.onCreate; initView uses the bound
        // fields, so it must follow bind.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("");
        // Requests dark status-bar icons and a transparent navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(android.R.color.transparent).init();
        edResetPassUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check mark changes only when the phone field loses focus, not on each
                // keystroke. It shows when isMobileLength accepts the field and hides otherwise.
                if (!hasFocus) {
                    if (MyStringUtil.isMobileLength(edResetPassUserPhone)) {
                        ivResetPassPhoneCheck.setVisibility(View.VISIBLE);
                    } else {
                        ivResetPassPhoneCheck.setVisibility(View.GONE);

                    }
                }
            }
        });
    }

    @Override
    protected int setImmersionColor() {
        return R.color.white;
    }

    private void sendCode(String phone) {
        // The phone is URL-encoded before it becomes the query value, so characters such as + or
        // spaces survive; the reply comes back through this activity's callbacks.
        String url = "https://api.shop.example/mall/api/regist/sendCode.json?phone=" + URLEncoder.encode(phone);
        showLoading();
        httpPresenter.sendCode(url, this);

    }

    private void fetchUser(){
        showLoading();
        httpPresenter.getUser(LoginPreferenceTool.getInstance(this).getToken(), this);

    }

    private void updatepassword(String orepass,String newpass) {
        showLoading();
        // Both password arguments go out with the token saved by LoginPreferenceTool.
        httpPresenter.updatepassword(orepass, newpass,LoginPreferenceTool.getInstance(this).getToken(), this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tvResetPassCode, R.id.btn_login_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvResetPassCode:
                // Taps during the cooldown are ignored without a message. Example: a tap at 0 s
                // sends a code, taps at 10 s or 59 s do nothing, and the first tap after the reset
                // at 60 s sends again.
                if (!is60S) {
                    if (MyStringUtil.isMobileLength(edResetPassUserPhone)) {
                        is60S = true;
                        // TimeCount gets 60000 ms in total and 1000 ms steps on tvResetPassCode,
                        // the same 60000 ms as the delay of the flag reset below.
                        TimeCount time = new TimeCount(60000, 1000, tvResetPassCode);
                        time.start();
                        showLoading();
                        sendCode(edResetPassUserPhone.getText().toString());
                        // A Handler made here uses the main thread's looper, so the reset runs on
                        // the same thread that reads is60S.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                is60S = false;
                                LogUtils.e("f复位is60S");
                            }
                        }, 60000);

                    } else {
                        ToastUtil.showLongToastCenter("请输入正确的手机号");
                    }
                }
                break;
            case R.id.btn_login_new:
                // The phone must pass isMobileLength and all three other fields must be non-empty
                // before the two new-password entries are compared.
                if (!MyStringUtil.isMobileLength(edResetPassUserPhone)
                        || TextUtils.isEmpty(edResetPassUserPass.getText().toString())
                        || TextUtils.isEmpty(edResetPassNewPass.getText().toString())
                        || TextUtils.isEmpty(edResetPassNewPassConfirm.getText().toString())
                ) {
                    ToastUtil.showLongToastCenter("请输入完整的信息");
                } else if (!edResetPassNewPass.getText().toString().equals(edResetPassNewPassConfirm.getText().toString())) {
                    ToastUtil.showLongToastCenter("两次输入的密码不一致");

                } else {
                    // Only the new password text is sent, together with the login token.
                    updatepassword("", edResetPassNewPass.getText().toString());
                }
                break;
        }
    }
}
