/*
 * Static helpers that show SweetAlertDialog popups of success, error or warning type. All of them
 * go through one private method that sets the title and content and shows the dialog at once.
 */
package com.tornerio.lovcae.tools.dialog;

import android.content.Context;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogUtils {

    /**
     * 显示成功弹框
     * 标题
     */
    public static void showSuccessDialog(Context context, String title) {
        // A null or empty title falls back to the default success text.
        if (TextUtils.isEmpty(title)) {
            showDialog(context, "操作成功", "", SweetAlertDialog.SUCCESS_TYPE);
        } else {
            showDialog(context, title, "", SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    /**
     * 显示成功弹框
     * title 标题
     * content 内容
     */
    public static void showSuccessDialog(Context context, String title, String content) {
        // When the title is empty the content is replaced by "" as well, not only the title.
        if (TextUtils.isEmpty(title)) {
            showDialog(context, "操作成功", "", SweetAlertDialog.SUCCESS_TYPE);
        } else {
            showDialog(context, title, content, SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    public static void showErrorDialog(Context context, String content) {
        showDialog(context, "操作失败", content, SweetAlertDialog.ERROR_TYPE);
    }

    public static void showErrorDialog(Context context, String content, Exception e) {
        showDialog(context, "操作失败", content, SweetAlertDialog.ERROR_TYPE);
    }


    public static void showWarnDialog(Context context, String content) {
        // A warning with an empty title shows just the content.
        showDialog(context, "", content, SweetAlertDialog.WARNING_TYPE);
    }

    public static void showWarnDialog(Context context, String title, String content) {
        showDialog(context, title, content, SweetAlertDialog.WARNING_TYPE);

    }

    /**
     * Each call creates a new dialog and keeps no reference to it, so callers cannot dismiss it
     * from here.
     */
    private static void showDialog(Context context, String title, String content, int type) {
        new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(content)
                .show();
    }
}
