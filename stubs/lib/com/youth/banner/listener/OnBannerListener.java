package com.youth.banner.listener;

/** Stand-in for the Banner library 1.4.x (com.youth.banner), which no registry serves: page click callback. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
