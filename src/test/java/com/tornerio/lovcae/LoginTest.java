/*
 * Robolectric tests of LoginNewActivity, plus two HttpPresenter calls, against the test server.
 * Each test types into the phone and password fields, clicks the login button, then waits for a
 * started intent or toast and checks the stored token, user preferences and server state. The SMS
 * test reads the code the server issued from server.state.codeOf.
 */
package com.tornerio.lovcae;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tornerio.lovcae.login.LoginNewActivity;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.SharePresTools;
import com.tornerio.lovcae.tools.UserPreferenceTool;
import com.quavalia.supervise.net.HttpController;
import com.quavalia.supervise.net.HttpPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The live login screen: password and SMS-code login against the shop server. */
public class LoginTest extends ShopTestBase {

    /**
     * Each test assigns this from start before calling type or submit.
     */
    private LoginNewActivity login;

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void submit() {
        click(login.findViewById(R.id.btn_login_new));
    }

    @Test
    public void passwordLoginFetchesTheUserAndOpensMain() {
        login = start(LoginNewActivity.class);
        type(R.id.edLoginNewUserPhone, "13800000001");
        type(R.id.edLoginNewUserPass, "123456");
        submit();
        // Blocks until the login flow has fetched the user and started the next activity.
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        String token = LoginPreferenceTool.getInstance(login).getToken();
        assertEquals("13800000001", server.state.userByToken(token).get("phone").getAsString());
        assertEquals("小乐", UserPreferenceTool.getInstance(login).getNickname());
        SharePresTools prefs = SharePresTools.getInstance(login, "login_msg");
        assertEquals("13800000001", prefs.getStringShare("user_name1"));
        // The phone is remembered but the password is stored as "".
        assertEquals("", prefs.getStringShare("user_pass1"));
    }

    @Test
    public void wrongPasswordShowsTheServersInfoAndShortPhoneIsRefused() {
        login = start(LoginNewActivity.class);
        type(R.id.edLoginNewUserPhone, "13800000001");
        type(R.id.edLoginNewUserPass, "000000");
        submit();
        waitForToast("用户名或密码错误");
        // A rejected login leaves the token as "".
        assertEquals("", LoginPreferenceTool.getInstance(login).getToken());

        // A seven-digit phone is refused locally before any request, so no activity starts.
        type(R.id.edLoginNewUserPhone, "1380000");
        type(R.id.edLoginNewUserPass, "123456");
        submit();
        assertEquals("请输入正确的信息", latestToast());
        idle();
        assertNull(nextStarted(login));

        // the loading dialog of a request is not closed by back
        login.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        loading.onBackPressed();
        assertTrue(loading.isShowing());
    }

    @Test
    public void smsCodeLoginOfANewPhoneOpensMainAsFirstLogin() {
        login = start(LoginNewActivity.class);
        click(login.findViewById(R.id.tvLoginNewTypeSe));
        assertTrue(login.findViewById(R.id.tvLoginNewCode).isShown());
        assertEquals("验证码", ((EditText) login.findViewById(R.id.edLoginNewUserPass)).getHint().toString());
        type(R.id.edLoginNewUserPhone, "13700000007");
        click(login.findViewById(R.id.tvLoginNewCode));
        waitForToast("验证码发送成功");
        assertTrue(screenText(login).contains("秒后重发"));
        // Picks whichever of "000000" or "111111" differs from the issued code, so the first
        // attempt is always wrong.
        type(R.id.edLoginNewUserPass, "000000".equals(server.state.codeOf("13700000007")) ? "111111" : "000000");
        submit();
        waitForToast("验证码错误");

        type(R.id.edLoginNewUserPass, server.state.codeOf("13700000007"));
        submit();
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A phone with no account is registered by the SMS login and marked with isFirstLogin "1".
        assertEquals("1", main.getStringExtra("isFirstLogin"));
        assertTrue(server.state.userByPhone("13700000007") != null);
        assertFalse(LoginPreferenceTool.getInstance(login).getToken().isEmpty());
    }

    private static HttpController.HttpResultBack<Object> answersTo(List<String> headers) {
        // Records the header for either outcome, so the test only checks which request each answer
        // came back to.
        return new HttpController.HttpResultBack<Object>() {
            public void onSuccess(String header, Object any) {
                headers.add(header);
            }

            public void onFailure(int code, String error, String header) {
                headers.add(header);
            }
        };
    }

    @Test
    public void twoRequestsAtOnceEachAnswerTheScreenThatAsked() {
        List<String> code = new ArrayList<>();
        List<String> password = new ArrayList<>();
        // The two presenters run at the same time. Each list must receive only its own request's
        // header, so the answers must not be swapped.
        new HttpPresenter().sendCode("https://api.shop.example/mall/api/regist/sendCode.json?phone=13800000001", answersTo(code));
        new HttpPresenter().loginForUser("13800000001", "123456", answersTo(password));
        waitUntil("both answers", () -> code.size() + password.size() == 2);
        assertEquals("[sendCode] [loginForUser]", code + " " + password);
    }
}
