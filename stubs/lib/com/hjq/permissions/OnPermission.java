package com.hjq.permissions;

import java.util.List;

/** Stand-in for the XXPermissions library (com.hjq:xxpermissions), which no registry serves: the result callback of a request. */
public interface OnPermission {

    /** 有权限被授予，isAll 为 true 时全部授予 */
    void hasPermission(List<String> granted, boolean isAll);

    /** 有权限被拒绝，quick 为 true 时是被永久拒绝（不再询问） */
    void noPermission(List<String> denied, boolean quick);
}
