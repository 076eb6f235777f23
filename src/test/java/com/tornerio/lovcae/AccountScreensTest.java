/*
 * Drives the account screens end to end against the shop server held in server.state. The login
 * screen's links open WebViewActivity, whose JS bridge and link handling start further screens.
 * The SMS password reset changes the stored password, and the next login must use the new one. The
 * older LoginActivity signs in either by password or by a code confirmed on SendCodeActivity. The
 * forgot-password chain passes a phone through SendCodeActivity to ResetPsdActivity. Each step
 * builds the next screen from the Intent the previous one launched, so the checks follow the path
 * a user takes.
 */
package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.lovcae.login.ForgetPsdActivity;
import com.tornerio.lovcae.login.LoginActivity;
import com.tornerio.lovcae.login.LoginNewActivity;
import com.tornerio.lovcae.login.ResetPassNewActivity;
import com.tornerio.lovcae.login.ResetPsdActivity;
import com.tornerio.lovcae.login.SendCodeActivity;
import com.tornerio.lovcae.searchmodule.SearchMainActivity;
import com.tornerio.lovcae.webview.WebViewActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement pages and the web screen, the password reset, and the older login screens. */
public class AccountScreensTest extends ShopTestBase {

    /**
     * Replaces the whole text of the EditText with that id; a ClassCastException here means the id
     * names some other kind of view.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the title bar text of the given screen, the way the web screen's checks identify which
     * page it shows.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitleBarView)).getText().toString();
    }

    @Test
    public void agreementOpensTheServersPageAndTheJsBridgeOpensScreens() {
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login.findViewById(R.id.tvUseryy));
        // The agreement link only starts WebViewActivity; that Intent is then used to build the
        // screen, so its extras decide the title and the loaded URL.
        Intent page = nextStarted(login);
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("用户使用协议", title(web));
        String url = shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        assertEquals("http://api.shop.example//static/html/user_agreement.html", url);

        // Bridge messages take the form kind:id. cate:9 opens the search screen on second-level
        // category 9, and good:3 passes goodId 3. Each call starts exactly one screen, which is
        // read back with nextStarted.
        web.JS_OCActionAndMessage("cate:9");
        Intent cate = nextStarted(web);
        assertEquals(SearchMainActivity.class.getName(), cate.getComponent().getClassName());
        assertTrue(cate.getBooleanExtra("isTwoCategoryId", false));
        assertEquals("9", cate.getStringExtra("categoryId"));
        web.JS_OCActionAndMessage("good:3");
        assertEquals("3", nextStarted(web).getStringExtra("goodId"));
        // a link to another site opens outside, away from the bridge; one on the page's host stays
        WebView view = web.findViewById(R.id.wv_webview);
        // Only the host differs between the two URLs. The foreign one is handed to another
        // activity as Intent data. The same-host one loads in the WebView and starts nothing,
        // which the null check below confirms.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/page");
        assertEquals("https://other.example/page", nextStarted(web).getDataString());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://api.shop.example/static/html/privacy_policy.html");
        assertEquals("http://api.shop.example/static/html/privacy_policy.html", shadowOf(view).getLastLoadedUrl());
        assertNull(nextStarted(web));

        click(login.findViewById(R.id.tvYsxy));
        assertEquals("隐私保护政策", nextStarted(login).getStringExtra("title"));
        // With a text extra and no URL, the screen loads the HTML string itself through
        // loadDataWithBaseURL under the generic title.
        WebViewActivity text = start(WebViewActivity.class, new Intent(login, WebViewActivity.class).putExtra("text", "<p>答案</p>"));
        assertEquals("网页", title(text));
        assertTrue(shadowOf((WebView) text.findViewById(R.id.wv_webview)).getLastLoadDataWithBaseURL().data.contains("<p>答案</p>"));
    }

    @Test
    public void resetPasswordWithSmsCodeThenTheNewOneLogsIn() {
        loginAs("13800000001");
        ResetPassNewActivity reset = start(ResetPassNewActivity.class);
        type(reset, R.id.edResetPassUserPhone, "13800000001");
        click(reset.findViewById(R.id.tvResetPassCode));
        // The SMS code is only known once the server records it for the phone, so the test polls
        // for it instead of reading it at once.
        waitUntil("the SMS code", () -> server.state.codeOf("13800000001") != null);
        type(reset, R.id.edResetPassUserPass, server.state.codeOf("13800000001"));
        type(reset, R.id.edResetPassNewPass, "abc12345");
        // The confirmation differs by one character. The toast is read straight after the click
        // without waiting, so the mismatch is caught at once.
        type(reset, R.id.edResetPassNewPassConfirm, "abc1234");
        click(reset.findViewById(R.id.btn_login_new));
        assertEquals("两次输入的密码不一致", latestToast());
        type(reset, R.id.edResetPassNewPassConfirm, "abc12345");
        click(reset.findViewById(R.id.btn_login_new));
        waitForToast("密码修改成功,请重新登录");
        assertEquals(LoginNewActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        // The server now holds the new password, so below the old one must fail and the new one
        // must reach MainActivity.
        assertEquals("abc12345", server.state.userByPhone("13800000001").get("password").getAsString());

        LoginNewActivity login = start(LoginNewActivity.class);
        type(login, R.id.edLoginNewUserPhone, "13800000001");
        // 123456 is the password this phone logs in with in the next test, so it is the one the
        // reset replaced.
        type(login, R.id.edLoginNewUserPass, "123456");
        click(login.findViewById(R.id.btn_login_new));
        waitForToast("用户名或密码错误");
        type(login, R.id.edLoginNewUserPass, "abc12345");
        click(login.findViewById(R.id.btn_login_new));
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void olderLoginScreenLogsInWithPasswordOrWithCodeThroughSendCode() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.tv_logintitle)).getText().toString());
        EditText pass = login.findViewById(R.id.edit_ps);
        // Tapping the eye swaps the masking for HideReturnsTransformationMethod, which shows the
        // typed characters.
        click(login.findViewById(R.id.box_eye));
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_ps, "123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());

        login = start(LoginActivity.class);
        // The same screen switches to code login in place: the title changes, and the send-code
        // button starts SendCodeActivity carrying the phone.
        click(login.findViewById(R.id.tv_loginbynopsd));
        assertEquals("手机号登录", ((TextView) login.findViewById(R.id.tv_logintitle)).getText().toString());
        type(login, R.id.edit_phone, "13900000002");
        click(login.findViewById(R.id.btn_sendcode));
        Intent codeScreen = waitForStarted(login);
        assertEquals("验证码发送成功", latestToast());
        assertEquals("13900000002", codeScreen.getStringExtra("phone"));
        SendCodeActivity code = start(SendCodeActivity.class, codeScreen);
        // The phone is shown masked, keeping only its first three and last four digits.
        assertEquals("已发送6位验证码至 +86 139****0002", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        click(code.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", latestToast());
        // after the countdown, resend asks the server for a new code, which then logs in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The first code goes through checkCode before the resend, so the wait below is meant to
        // be met by the code the resend requests.
        server.state.checkCode("13900000002", server.state.codeOf("13900000002"));
        click(code.findViewById(R.id.tv_resend));
        waitUntil("a new code", () -> server.state.codeOf("13900000002") != null);
        ViewGroup codeView = code.findViewById(R.id.view_code);
        ((EditText) codeView.getChildAt(1)).setText(server.state.codeOf("13900000002"));
        click(code.findViewById(R.id.btn_submit));
        Intent main = waitForStarted(code);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // This login passes isFirstLogin "0" to MainActivity and leaves result code 1001 on the
        // code screen for the one that started it.
        assertEquals("0", main.getStringExtra("isFirstLogin"));
        assertEquals(1001, shadowOf(code).getResultCode());
    }

    @Test
    public void forgotPasswordChainReturnsToTheStart() {
        ForgetPsdActivity forget = start(ForgetPsdActivity.class);
        type(forget, R.id.edit_phone, "13800000001");
        click(forget.findViewById(R.id.btn_next));
        Intent toCode = nextStarted(forget);
        // fromType 1 marks the forgot-password path. On that path, submit starts ResetPsdActivity
        // although no code was typed, unlike the login path above, which asks for one.
        assertEquals(1, toCode.getIntExtra("fromType", 0));
        SendCodeActivity code = start(SendCodeActivity.class, toCode);
        click(code.findViewById(R.id.btn_submit));
        Intent toReset = nextStarted(code);
        assertEquals(ResetPsdActivity.class.getName(), toReset.getComponent().getClassName());
        ResetPsdActivity reset = start(ResetPsdActivity.class, toReset);
        click(reset.findViewById(R.id.btn_save));
        // Saving finishes the reset screen with result code 1002 for the screen that started it.
        assertEquals(1002, shadowOf(reset).getResultCode());
        assertTrue(reset.isFinishing());
    }
}
