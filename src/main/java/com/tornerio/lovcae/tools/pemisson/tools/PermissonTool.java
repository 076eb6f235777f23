/*
 * Wraps XXPermissions runtime permission requests in static helpers and turns the library's answer
 * into four numeric codes for a caller-supplied PermissionListener. Each getPermisson call stores
 * its listener in a static field, builds a fresh request with with(), can switch it to
 * constantRequest, copies the wanted permissions into the shared mPermissions list and then issues
 * the request with the single static OnPermission callback. Because all of this state is static,
 * the callback reports to whichever listener the most recent call stored. The isHasPermission
 * helpers and gotoSettingPermissions only delegate to XXPermissions.
 */
package com.tornerio.lovcae.tools.pemisson.tools;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissonTool {
    private static Activity activity;
    private static XXPermissions xxPermissions;
    private static PermissionListener permissionListener;
    private static List<String> mPermissions = new ArrayList<>();

    public interface PermissionListener {
        /**
         * 有权限
         *
         * @param code 状态码
         * @param msg  提示信息
         */
        void hasPermission(int code, String msg);

        /**
         * 无权限
         *
         * @param code 状态码
         * @param msg  提示信息
         */
        void noPermission(int code, String msg);
    }

    /**
     * 动态权限申请公共方法
     *
     * @param activity           activity
     * @param isSimple           是否持续申请
     * @param permissionListener 回调声明
     * @param permissions        String  permission 传入权限
     */
    public static void getPermisson(Activity activity, boolean isSimple, PermissionListener permissionListener, String... permissions) {
        // Stored statically so that the shared callback, which has no reference to this call, can
        // reach the listener when the result arrives.
        PermissonTool.activity = activity;
        PermissonTool.permissionListener = permissionListener;
        // Must run first: it replaces xxPermissions with a new builder for this activity, and
        // every later step chains on that field.
        with(activity);

        if (isSimple) {
            // The builder call returns the configured request, so the result is assigned back to
            // keep the chain in xxPermissions.
            xxPermissions = xxPermissions.constantRequest();
        }
        // With no permissions passed, the request goes out without a permission list being set
        // here, whereas the grouped overload throws in that case.
        if (null != permissions && permissions.length > 0) {
            permission(permissions);//执行多个权限
        }
        // Passes the static OnPermission field named permission, not one of the permission(...)
        // methods.
        xxPermissions.request(permission);//请求权限

    }

    /**
     * 动态权限申请公共方法
     *
     * @param activity           activity
     * @param isSimple           是否持续申请
     * @param permissionListener 回调声明
     * @param permissions        String[]  permission 传入权限分组
     */
    public static void getPermisson(Activity activity, boolean isSimple, PermissionListener permissionListener, String[]... permissions) {
        PermissonTool.activity = activity;
        PermissonTool.permissionListener = permissionListener;

        with(activity);
        if (isSimple) {
            xxPermissions = xxPermissions.constantRequest();
        }
        if (null != permissions && permissions.length > 0) {
            permission(permissions);//执行多个权限组
        } else {
            // Thrown for both a null array and zero groups, so no request is sent.
            throw new RuntimeException("请设置要请求的危险权限");
        }
        xxPermissions.request(permission);//请求权限

    }

    /**
     * 判断有无权限
     *
     * @param context    context
     * @param permission permission[]集合
     */
    public static boolean isHasPermission(Context context, String... permission) {
        // Only delegates, and the answer comes back at once with no listener involved.
        return XXPermissions.isHasPermission(context, permission);
    }

    /**
     * 判断有无权限 权限分组
     *
     * @param context    context
     * @param permission permission[]集合
     */
    public static boolean isHasPermission2(Context context, String[]... permission) {
        return XXPermissions.isHasPermission(context, permission);
    }


    /**
     * 跳转设置页
     *
     * @param context activity
     */
    public static void gotoSettingPermissions(Context context) {
        XXPermissions.gotoPermissionSettings(context);
    }


    /**
     * 创建权限请求
     *
     * @param activity activity
     */
    private static XXPermissions with(Activity activity) {
        // Each call discards the previous builder, so no setting carries over between requests.
        xxPermissions = XXPermissions.with(activity);
        return xxPermissions;
    }

    /**
     * 设置多个权限
     *
     * @param permissions permissions
     */
    private static void permission(String... permissions) {
        // Cleared first so the list holds only this call's permissions and none from an earlier
        // request.
        mPermissions.clear();
        mPermissions.addAll(Arrays.asList(permissions));
        xxPermissions = xxPermissions.permission(mPermissions);
    }

    /**
     * 设置多个权限组
     *
     * @param permissions permissions
     */
    private static void permission(String[]... permissions) {
        mPermissions.clear();
        // Groups are flattened in order: {A, B} and {C} give [A, B, C], and duplicates are kept.
        for (String[] per : permissions) {
            mPermissions.addAll(Arrays.asList(per));
        }
        xxPermissions = xxPermissions.permission(mPermissions);
    }

    /**
     * 设置多个权限
     *
     * @param permissions permissions
     */
    private static void permission(List<String> permissions) {
        // Same clear-then-fill rule as the array overloads, applied to a ready list.
        mPermissions.clear();
        mPermissions.addAll(permissions);
        xxPermissions = xxPermissions.permission(mPermissions);
    }

    /**
     * One callback instance shared by every request, forwarding to the listener stored by the
     * latest getPermisson call.
     */
    private static OnPermission permission = new OnPermission() {
        @Override
        public void hasPermission(List<String> granted, boolean all) {
            // all true gives code 100 and false gives 201, meaning some requested permissions were
            // granted and others were not; with a null listener nothing is reported.
            if (all) {//获取权限成功
                if (null != permissionListener) {
                    permissionListener.hasPermission(100, "获取权限成功");
                }
            } else {//获取权限成功，部分权限未正常授予
                if (null != permissionListener) {
                    permissionListener.hasPermission(201, "获取权限成功，部分权限未正常授予");
                }
            }
        }

        @Override
        public void noPermission(List<String> denied, boolean never) {
            // never true gives 301, meaning the user must grant the permission in settings, and
            // otherwise 302; the denied list is not passed on.
            if (never) {
                if (null != permissionListener) {
                    permissionListener.noPermission(301, "被永久拒绝授权，请手动授予权限");
                }
            } else {//获取权限失败
                if (null != permissionListener) {
                    permissionListener.noPermission(302, "获取权限失败");
                }
            }
        }
    };

}
