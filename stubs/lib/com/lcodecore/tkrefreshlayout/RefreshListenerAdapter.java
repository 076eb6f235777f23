package com.lcodecore.tkrefreshlayout;

/** Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry serves: the listener callers subclass. */
public abstract class RefreshListenerAdapter {

    public RefreshListenerAdapter() {
    }

    /** 上拉加载更多 */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
