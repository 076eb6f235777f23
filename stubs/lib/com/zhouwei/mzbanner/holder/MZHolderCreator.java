package com.zhouwei.mzbanner.holder;

/** Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry serves: makes one holder per page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
