/*
 * A focusable popup window that shows a given view over a translucent dark background with the
 * take_photo_anim animation. An optional varargs flag sets its size.
 */
package com.tornerio.lovcae.tools.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tornerio.lovcae.R;

public class CommentsPopupment extends PopupWindow {
    public CommentsPopupment(Context context, View contentView,int... dex) {
        setOutsideTouchable(true);
        setOutsideTouchable(true);
        // 设置弹窗内容view
        setContentView(contentView);
        // 根据参数设置弹窗的宽高
        if (dex.length>0){
            if (dex[0]==0){
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setHeight(height);
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                setWidth(width);
            }else {
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setHeight(height);
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                setWidth(width);
            }

        }else {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            setHeight(height);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            setWidth(width);
        }
        //可取得焦点
        setFocusable(true);
        // 为了避免部分机型不显示，我们需要重新设置一下背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // 设置弹窗动画
        setAnimationStyle(R.style.take_photo_anim);
    }
}
