/*
 * Supplies images to a banner widget. Each banner image is created as a RoundedImageView with a
 * corner radius of 15 or 0, depending on the flag given to the constructor. A drawable resource id
 * or a URL string is then loaded into it through Glide. Both the created view and each load
 * stretch the image with FIT_XY.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    boolean isImgRadius;

    public GlideImageLoader(boolean isImgRadius) {
        this.isImgRadius = isImgRadius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The scale type is set again on each display call. This also covers image views the
        // banner supplies that were not created by createImageView.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (path instanceof Integer) {
            int resId = (int) path;
            Glide.with(context).load(resId).into(imageView);
        } else {
            // Any path that is not an Integer is cast to String, so any other object type throws
            // ClassCastException here.
            String url = (String) path;
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The radius is set explicitly in both cases rather than relying on the view's default.
        if (isImgRadius) {
            roundedImageView.setCornerRadius(15);
        } else {
            roundedImageView.setCornerRadius(0);
        }

        return roundedImageView;
    }
}
