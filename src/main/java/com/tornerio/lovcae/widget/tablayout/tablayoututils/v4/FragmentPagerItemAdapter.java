/*
 * Subclass of the smarttablayout v4 FragmentPagerItemAdapter that passes the fragment manager and
 * page list straight to it.
 */
package com.tornerio.lovcae.widget.tablayout.tablayoututils.v4;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 标签页适配器, 直接使用 smarttablayout utils-v4
 */
public class FragmentPagerItemAdapter extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter {

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
