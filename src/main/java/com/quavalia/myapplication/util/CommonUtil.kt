/*
 * Static helpers for Android screens that read screen metrics, drive the keyboard and clipboard,
 * and check form text. Everything sits in the companion object with no shared state, so callers
 * use CommonUtil directly. The Context is used only for resources, system services and toasts.
 */
package com.quavalia.myapplication.util

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tornerio.lovcae.tools.ToasTool
import java.util.regex.Pattern

class CommonUtil {
    companion object {

        /**
         * 获取状态栏高度
         */
        fun getStatusBarHeight(context: Context): Int {
            val resources = context.resources
            // Looks up the platform's own dimen by name in the "android" package; if that lookup
            // returns 0, getDimensionPixelSize throws Resources.NotFoundException.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

        /**
         * 隐藏软件盘
         */
        fun hideWinodowSoft(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view supplies only its window token, so it should be attached to a window when
            // this is called.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }

        /**
         * 复制内容
         */
        fun copy(context: Context, content: String) {
            // 得到剪贴板管理器
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = content
            ToasTool.showToast(context, "复制成功")
        }


        /**
         * 判断内容是否为空，为空时弹出提示语
         */
        fun isEmpty(context: Context, content: String, alert: String): Boolean {
            // Only a zero-length string counts as empty; whitespace-only text returns false and
            // shows no toast.
            if (TextUtils.isEmpty(content)) {
                ToasTool.showToast(context, alert)
                return true
            }
            return false
        }



        /**
         * 判断前后2次输入框是否一致
         */
        fun isEqual(content1: String, content2: String): Boolean {
            return if (content1 == content2) {
                true
            } else false
        }


        /**
         * 判断是否为手机号
         *
         * @param str 待检测的字符串
         */
        fun isMobile(str: String): Boolean {
            var matches = false
            val p = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$") // 验证手机号
            val m = p.matcher(str)
            matches = m.matches()
            return matches
        }


        fun isPhone(str: String): Boolean {
            var matches = false
            val p1 = Pattern.compile("^[0][1-9]{2,3}-[0-9]{5,10}$") // 验证带区号的
            val p2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$") // 验证没有区号的
            // Length alone picks the pattern: "0755-1234567" (12 chars) is checked against the
            // area-code form and matches, while "12345678" (8 chars) uses the plain form; a
            // hyphen-free number of ten or more digits never matches.
            if (str.length > 9) {
                var m = p1.matcher(str)
                matches = m.matches()
            } else {
                var m = p2.matcher(str)
                matches = m.matches()
            }
            return matches
        }
    }
}
