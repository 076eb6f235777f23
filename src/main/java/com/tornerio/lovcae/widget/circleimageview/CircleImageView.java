/*
 * Subclass of the hdodenhof CircleImageView with only the XML-inflation constructor, for use from
 * layouts.
 */
package com.tornerio.lovcae.widget.circleimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片, 直接使用 de.hdodenhof.circleimageview
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
