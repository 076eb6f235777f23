package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry serves: one page's view and its data binding. */
public interface MZViewHolder<T> {

    /** 创建页面的 View */
    View createView(Context context);

    /** 绑定数据 */
    void onBind(Context context, int position, T data);
}
