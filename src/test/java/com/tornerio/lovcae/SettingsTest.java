/*
 * Tests the settings screens against the reseeded shop server: the version and the screens it
 * opens, logout, the agreement pages, changing the phone and password, and the update download.
 * Logout is followed through a running MainActivity that receives the new intent, finishes, and
 * starts the login screen. The phone and password tests check each validation toast before the
 * successful change, then read the new value from the server's users table. The download test
 * serves random bytes from the server and compares them with the file handed to the installer.
 */
package com.tornerio.lovcae;

import android.content.Intent;

import com.tornerio.lovcae.login.LoginNewActivity;
import com.tornerio.lovcae.login.ResetPassNewActivity;
import com.tornerio.lovcae.ownmodule.AboutActivity;
import com.tornerio.lovcae.ownmodule.ChangePhoneActivity;
import com.tornerio.lovcae.ownmodule.ChangePsdActivity;
import com.tornerio.lovcae.ownmodule.SettingActivity;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.SharePresTools;
import com.tornerio.lovcae.tools.dialog.DownloadDialog;
import com.tornerio.lovcae.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, logout, about, changing the phone and the password, and the update download. */
public class SettingsTest extends MineTestBase {

    @Test
    public void settingsShowTheVersionAndOpenTheirScreens() {
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("v1.0", text(settings, R.id.tv_version));
        // The two arrays are parallel: the view at index i must start the class at the same index.
        // The password item opens ResetPassNewActivity.
        int[] views = {R.id.tv_changepsd, R.id.tv_changephone, R.id.tv_about};
        Class<?>[] opens = {ResetPassNewActivity.class, ChangePhoneActivity.class, AboutActivity.class};
        for (int i = 0; i < views.length; i++) {
            settings.findViewById(views[i]).performClick();
            assertEquals(opens[i].getName(), startedClass(nextStarted(settings)));
        }
    }

    @Test
    public void logoutClearsTheLoginAndShowsTheLoginScreen() {
        loginAs("13800000001");
        // A running MainActivity is built first so the logout's intent has an instance to reach.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        // Logout clears the stored token, so it reads back as empty.
        assertEquals("", LoginPreferenceTool.getInstance(settings).getToken());
        Intent toMain = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), startedClass(toMain));
        assertFalse(main.get().isFinishing());
        // MainActivity is singleTask: the running one gets the intent
        main.newIntent(toMain);
        // On that intent the running main finishes and starts the login screen.
        assertTrue(main.get().isFinishing());
        assertEquals(LoginNewActivity.class.getName(), startedClass(nextStarted(main.get())));
    }

    @Test
    public void aboutOpensTheAgreementPages() {
        AboutActivity about = start(AboutActivity.class);
        about.findViewById(R.id.tv_userxy).performClick();
        Intent page = nextStarted(about);
        assertEquals(WebViewActivity.class.getName(), startedClass(page));
        assertEquals("用户使用协议", page.getStringExtra("title"));
        assertEquals("http://api.app.example//static/html/user_agreement.html", page.getStringExtra("url"));
        // The privacy item opens the same web page with its own title and url.
        about.findViewById(R.id.tv_ysxy).performClick();
        page = nextStarted(about);
        assertEquals("隐私保护政策", page.getStringExtra("title"));
        assertEquals("http://api.app.example//static/html/privacy_policy.html", page.getStringExtra("url"));
    }

    @Test
    public void changedPhoneIsBound() {
        loginAs("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The my tab is opened and waited on, so its user request has finished before the change
        // page starts.
        main.findViewById(R.id.rbt_own2).performClick();
        waitUntil("the user on the my tab", () -> "阿木".equals(text(main, R.id.tv_username)));
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        // The current phone is shown with its middle four digits masked.
        assertTrue(text(change, R.id.tv_desc).endsWith("当前手机号：139****0002"));
        type(change, R.id.edit_phone, "13700000003");
        change.findViewById(R.id.tv_getcode).performClick();
        waitForToast("验证码发送成功");
        // The server's code for the new phone is read back. The wrong code typed next is 222222 if
        // the real one is 111111, and 111111 otherwise, so it always differs.
        String code = server.state.codeOf("13700000003");
        type(change, R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        change.findViewById(R.id.btn_submit).performClick();
        waitForToast("验证码错误");
        type(change, R.id.edit_code, code);
        change.findViewById(R.id.btn_submit).performClick();
        waitForToast("手机号修改成功,请重新登录");
        // A successful change starts MainActivity, and the server then holds the new phone for
        // user 2.
        assertEquals(MainActivity.class.getName(), startedClass(nextStarted(change)));
        assertEquals("13700000003", server.state.find("users", 2).get("phone").getAsString());
    }

    @Test
    public void passwordChangedWithTheOldOne() {
        loginAs("13800000001");
        // Stores the login type as a name-and-password login under login_msg before the page
        // starts.
        SharePresTools.getInstance(RuntimeEnvironment.getApplication(), "login_msg")
                .setStringShare("LOGINTYPE", "NAMEANDPASSS");
        ChangePsdActivity change = start(ChangePsdActivity.class);
        type(change, R.id.edit_oldpsd, "000000");
        type(change, R.id.edit_newpsd1, "abcdef");
        type(change, R.id.edit_newpsd2, "abcdeg");
        change.findViewById(R.id.btn_submit).performClick();
        // Mismatched new passwords are refused on the device, so the toast is checked at once,
        // with no wait.
        assertEquals("两次密码输入不一致", latestToast());
        type(change, R.id.edit_newpsd2, "abcdef");
        change.findViewById(R.id.btn_submit).performClick();
        // The wrong old password is refused by the server, so this toast arrives later and is
        // waited for.
        waitForToast("原密码错误");
        type(change, R.id.edit_oldpsd, "123456");
        change.findViewById(R.id.btn_submit).performClick();
        waitForToast("密码修改成功,请重新登录");
        assertEquals(MainActivity.class.getName(), startedClass(nextStarted(change)));
        // The server keeps the new password as typed.
        assertEquals("abcdef", server.state.find("users", 1).get("password").getAsString());
    }

    @Test
    public void updateDialogDownloadsSavesAndHandsTheFileToTheInstaller() throws Exception {
        // 300 * 1024 = 307200 bytes from a Random seeded with 7, so the content is the same on
        // every run.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        // The server keeps the bytes and returns their path, which is joined to the server's base
        // address.
        String url = "http://api.shop.example" + server.state.upload("lovcae-2.0.apk", apk);
        AboutActivity host = start(AboutActivity.class);
        DownloadDialog dialog = new DownloadDialog(host, false, false, url);
        dialog.show();
        // The installer intent comes only after the download has finished, so it is polled for.
        Intent install = waitForStarted(host);
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive",
                install.getAction() + " " + install.getType());
        // The file behind the intent's uri must hold exactly the uploaded bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The dialog closes itself after handing over the file.
        waitUntil("the dialog closed", () -> !dialog.isShowing());
    }
}
