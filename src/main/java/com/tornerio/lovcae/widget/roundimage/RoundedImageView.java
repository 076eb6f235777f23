/*
 * Subclass of the makeramen RoundedImageView that exposes both the code and XML constructors, so
 * it can be created either way.
 */
package com.tornerio.lovcae.widget.roundimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片, 直接使用 com.makeramen.roundedimageview
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
