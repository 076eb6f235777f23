/*
 * Subclass of the ogaclejapan SmartTabLayout with only the XML-inflation constructor.
 */
package com.tornerio.lovcae.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签栏, 直接使用 com.ogaclejapan.smarttablayout
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
