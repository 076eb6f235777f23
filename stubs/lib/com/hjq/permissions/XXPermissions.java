package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XXPermissions library (com.hjq:xxpermissions), which no registry serves: only the members this app calls.
 * request() asks with ActivityCompat.requestPermissions and, when the activity comes back to the front after the
 * system dialog, reports the grant state of every asked permission to OnPermission.
 */
public class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean constant;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /** 被拒绝（未勾选不再询问）时继续申请 */
    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    /**
     * The library takes the result from a fragment's permission-result callback. This stub instead
     * waits until this activity next resumes, after the system dialog closes, and then reads the
     * grant state again. With constantRequest, it asks again for as long as something is denied
     * and no denied permission has reached never-ask-again.
     */
    public void request(final OnPermission call) {
        final List<String> asked = new ArrayList<>(permissions);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getDenied(activity, asked).isEmpty()) {
            report(call, asked, false);
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                List<String> denied = getDenied(activity, asked);
                if (constant && !denied.isEmpty() && !isNever(denied)) {
                    // 持续申请
                    request(call);
                    return;
                }
                report(call, asked, true);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        ActivityCompat.requestPermissions(activity, asked.toArray(new String[0]), 1025);
    }

    private void report(OnPermission call, List<String> asked, boolean afterAsking) {
        List<String> denied = getDenied(activity, asked);
        List<String> granted = new ArrayList<>(asked);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            call.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            call.noPermission(denied, afterAsking && isNever(denied));
        }
    }

    /** 拒绝后系统不再弹出申请框 */
    private boolean isNever(List<String> denied) {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isHasPermission(Context context, String[]... permissions) {
        for (String[] group : permissions) {
            if (!isHasPermission(context, group)) {
                return false;
            }
        }
        return true;
    }

    /** 打开应用详情设置页 */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
