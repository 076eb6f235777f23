package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tornerio.lovcae.tools.UserPreferenceTool;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests of the "my" centre: an image picked by the user, rows of lists, texts of views. */
public abstract class MineTestBase extends ShopTestBase {
    /** A real 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The user the app keeps in a static of UserPreferenceTool outlives the test that read it. */
    @Before
    public void forgetTheUser() throws Exception {
        setStatic(UserPreferenceTool.class, "loginBean", null);
    }

    /** Taps the view that opens the image picker (request 188) and answers it with a PNG file. */
    protected void pickImage(Activity activity, int viewId) throws IOException {
        activity.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), PNG);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Row i of a list, once it is laid out. */
    protected View row(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        waitUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
