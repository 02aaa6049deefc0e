// Stand-in for the content SDK's internals: one image load, on Glide.
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

public final class ImageRequest {
    private RequestBuilder<Drawable> builder;

    ImageRequest(Context context, String url) {
        builder = Glide.with(context).load(url);
    }

    public ImageRequest circleCrop() {
        builder = builder.circleCrop();
        return this;
    }

    public ImageRequest size(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    // Glide ties each load to its view, so a tag groups nothing here.
    public ImageRequest setTag(String tag) {
        return this;
    }

    public ImageRequest setConfig(Bitmap.Config config) {
        builder = builder.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        return this;
    }

    public ImageRequest placeholder(int resId) {
        builder = builder.placeholder(resId);
        return this;
    }

    public ImageRequest circle() {
        return circleCrop();
    }

    public ImageRequest centerCrop() {
        builder = builder.centerCrop();
        return this;
    }

    public void preload() {
        builder.preload();
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
