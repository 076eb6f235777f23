/*
 * Reads the app's own version name and hands a downloaded package file to the system installer
 * through a view intent; the two static helpers share no state.
 */
package com.tornerio.lovcae.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class AppVersionUtil {

    /**
     * 当前版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the package yields an empty string, so callers never receive null
            // from this method.
            return "";
        }
    }

    /**
     * 交给系统安装器安装下载好的apk
     */
    public static void installApp(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The data is a file URI built from the given path, typed as an Android package archive so
        // the installer handles it.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK makes the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
