/*
 * Drives the splash screen and the login screen under Robolectric and checks what each one starts
 * or shows. The three splash tests differ only in how the user leaves: waiting out the countdown
 * without a login, tapping the label after loginAs, or pressing back. Each then runs the main
 * looper past the countdown and checks that no further screen was started. The last test writes
 * the last login into the login_msg preferences before the login screen is created, and then reads
 * the prefilled phone field.
 */
package com.tornerio.lovcae;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.lovcae.login.LoginNewActivity;
import com.tornerio.lovcae.tools.SharePresTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the Application, the splash and the login screen it leads to. */
public class AppStartTest extends ShopTestBase {

    @Test
    public void splashCountsDownThenOpensLoginWithoutToken() {
        // frames come only as the clock runs, as on a phone
        ShadowChoreographer.setPaused(true);
        ScreenActivity splash = start(ScreenActivity.class);
        TextView label = splash.findViewById(R.id.tvScreencdv);
        // The label starts at 5, so the seven seconds idled below run the whole countdown out with
        // time to spare.
        assertEquals("跳过(5)", label.getText().toString());
        // No screen may be started before the countdown ends.
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = nextStarted(splash);
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second null check shows the splash started exactly one screen.
        assertNull(nextStarted(splash));
    }

    @Test
    public void splashSkippedByTapOpensMainWithToken() {
        loginAs("13800000001");
        ScreenActivity splash = start(ScreenActivity.class);
        splash.findViewById(R.id.tvScreencdv).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The tap has already opened the main screen, so the running countdown must not open
        // another.
        assertNull(nextStarted(splash));
    }

    @Test
    public void splashLeftWithBackOpensNothingLater() {
        ShadowChoreographer.setPaused(true);
        ActivityController<ScreenActivity> left = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity splash = left.get();
        splash.onBackPressed();
        // The activity is paused and stopped, as after a real back press, before the clock is run
        // past the countdown.
        left.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(nextStarted(splash));
    }

    @Test
    public void loginScreenOpensInPasswordModeWithTheLastLogin() {
        SharePresTools prefs = SharePresTools.getInstance(RuntimeEnvironment.getApplication(), "login_msg");
        prefs.setStringShare("user_name1", "13800000001");
        LoginNewActivity login = start(LoginNewActivity.class);
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.edLoginNewUserPhone)).getText().toString());
        EditText pass = login.findViewById(R.id.edLoginNewUserPass);
        assertEquals("", pass.getText().toString());
        assertEquals("密码", pass.getHint().toString());
        assertEquals("免密登录", ((TextView) login.findViewById(R.id.tvLoginNewTypeSe)).getText().toString());
        assertTrue(!login.findViewById(R.id.tvLoginNewCode).isShown());
    }
}
