package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the Banner library 1.4.x (com.youth.banner), which no registry serves: the image loader the app subclasses. */
public abstract class ImageLoader {

    public ImageLoader() {
    }

    /** 把 path 指向的图片加载进 imageView */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** 每一页用的 ImageView */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
