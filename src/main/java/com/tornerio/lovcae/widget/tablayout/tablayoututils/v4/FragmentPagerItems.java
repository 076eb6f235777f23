/*
 * Subclass of the smarttablayout v4 FragmentPagerItems; with returns the library's Creator for
 * building the page list.
 */
package com.tornerio.lovcae.widget.tablayout.tablayoututils.v4;

import android.content.Context;

/**
 * 标签页列表, 直接使用 smarttablayout utils-v4
 */
public class FragmentPagerItems extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems {

    public FragmentPagerItems(Context context) {
        super(context);
    }

    public static FragmentPagerItems.Creator with(Context context) {
        return new FragmentPagerItems.Creator(context);
    }
}
