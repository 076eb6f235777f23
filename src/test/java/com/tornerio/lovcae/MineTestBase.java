package com.tornerio.lovcae;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tornerio.lovcae.tools.UserPreferenceTool;

import org.junit.Before;

import java.io.IOException;


/** Helpers of the tests of the "my" centre: an image picked by the user, rows of lists, texts of views. */
public abstract class MineTestBase extends ShopTestBase {
    /** The user the app keeps in a static of UserPreferenceTool outlives the test that read it. */
    @Before
    public void forgetTheUser() throws Exception {
        setStatic(UserPreferenceTool.class, "loginBean", null);
    }

    /** Taps the view that opens the image picker (request 188) and answers it with a PNG file. */
    protected void pickImage(Activity activity, int viewId) throws IOException {
        activity.findViewById(viewId).performClick();
        pickImage(activity);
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
