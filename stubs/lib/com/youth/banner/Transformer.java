package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Stand-in for the Banner library 1.4.x (com.youth.banner), which no registry serves: the page animation the app names. */
public class Transformer {

    /** 普通左右滑动 */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {

        public DefaultTransformer() {
        }

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
