/*
 * Shows toasts through a single shared Toast built from the application instance, so a new message
 * replaces the text of the current one instead of stacking. Every method does nothing when
 * BaseApplicaiton.getInstance() returns null. The first call creates the toast and fixes its
 * duration and gravity. Later calls, whichever method they use, only change the text. So if
 * showLongToastTop runs first, later short or centred calls still appear at the top for the long
 * duration.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.tornerio.lovcae.config.BaseApplicaiton;

/**
 * Description: 自定义 Toast
 */

public class ToastUtil {

    /**
     * Created by whichever show method runs first and reused by all later ones.
     */
    private static Toast toast;

    /**
     * 弹出Toast消息
     *
     * @param msg 消息
     */
    public static void showShortToast(String msg) {
        // Builds the toast on first use; after that only setText is applied, keeping the existing
        // duration and position.
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showShortToastCenter(String msg) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_SHORT);
                // Gravity is set only when this call creates the toast; if another method created
                // it, the message appears where that one placed it.
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showShortToastTop(String msg) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * 弹出Toast消息
     *
     * @param msg 消息
     */
    public static void showLongToast(String msg) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showLongToastCenter(String msg) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showLongToastTop(String msg) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * 默认显示上方
     *
     * @param msg 消息
     */
    public static void show(String msg) {
        // Same behaviour as showLongToastTop.
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }


    /**
     * 默认显示上方
     *
     * @param msg 消息
     */
    public static void show(Context context, String msg) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                // The caller's context is used only when this call creates the toast, although the
                // guard above still tests the application instance.
                toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * 默认显示上方
     *
     * @param msgid msg的id
     */
    public static void show(int msgid) {
        if (BaseApplicaiton.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplicaiton.getInstance(), msgid, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                // The int overload of setText treats msgid as a string resource id.
                toast.setText(msgid);
            }
            toast.show();
        }
    }
}
