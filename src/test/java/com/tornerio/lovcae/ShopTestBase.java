package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.tornerio.lovcae.config.BaseApplicaiton;
import com.tornerio.lovcae.tools.SharePresTools;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import shopapi.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the app under Robolectric against the shop server (stubs/server), which is started once and
 * put back to its seed before each test, together with the app's static state that outlives an Application.
 */
@RunWith(RobolectricTestRunner.class)
// the JDK's TLS for the server's https and the app's calls to it (Robolectric's Conscrypt fails the handshake)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class ShopTestBase {
    /** A real 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @Before
    public void resetState() throws Exception {
        server.state.reset();
        setStatic(SharePresTools.class, "sharedPreferences", null);
        setStatic(SharePresTools.class, "editor", null);
        setStatic(BaseApplicaiton.class, "mRetrofit", null);
        // ButterKnife takes a tap only after the last one's post has run: a test may end before it does
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // Retrofit answers on the main thread only where it finds Android's VM, as on a phone
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, ShopTestBase.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        // the Chuck HTTP inspector of the app's OkHttp client writes to its provider, which Robolectric does not start
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.tornerio.lovcae.chuck.provider");
    }

    /** Ends a test only after what it started has been answered and handled, so that nothing of it runs in the next. */
    @After
    public void settleCalls() {
        settle();
        // Glide's loads of the screens' images: its threads end; what they posted is not run, as it could start a
        // load on the Glide torn down, and Robolectric drops it with the rest of the main looper's queue
        Glide.tearDown();
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Logs the user of that phone in on the server and stores the login as the app's login screen does. */
    protected String loginAs(String phone) {
        JsonObject user = server.state.userByPhone(phone);
        String token = server.state.login(user);
        String json = "{\"result\":1,\"info\":\"\",\"data\":{\"token\":\"" + token + "\",\"user\":{\"isFirstLogin\":0}}}";
        SharePresTools.getInstance(RuntimeEnvironment.getApplication(), "login_msg").setStringShare("login_msg", json);
        return token;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** A tap: the view's click, then what it posted (ButterKnife takes the next tap only after that). */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Answers the image picker the activity opened (request 188) with a small PNG file. */
    protected void pickImage(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        File png = File.createTempFile("pick", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), PNG);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Runs what is due on the main looper (answers of the server arrive there). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run until the condition holds and the app's Retrofit calls are all answered and their
     * answers handled (the server answers on other threads), so that no later answer of the screen changes what the
     * test then uses.
     */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            boolean answered = callsOut() == 0;
            idle();
            // a handled answer can start the next call (a detail's answer asks for guess-you-like)
            if (answered && callsOut() == 0 && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The app's calls sent and not yet answered (an answer is posted to the main looper before its call ends). */
    private static int callsOut() {
        if (BaseApplicaiton.mRetrofit == null) {
            return 0;
        }
        Dispatcher calls = ((OkHttpClient) BaseApplicaiton.mRetrofit.callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount();
    }

    /** Lets the main looper run until the app's Retrofit calls are all answered and their answers handled. */
    protected void settle() {
        waitUntil("the answers of the server", () -> true);
    }

    /** Row i of a list, after laying the list out (rows exist only after layout). */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The next activity the given one started, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("an activity started by " + activity.getClass().getSimpleName(),
                () -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The toast of an action's answer (not one left by an earlier action with the same text). */
    protected void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    /** The texts of the visible text views of an activity's screen, one per line. */
    protected static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
