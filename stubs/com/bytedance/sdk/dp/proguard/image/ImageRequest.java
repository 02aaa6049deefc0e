// Stand-in for the content SDK's internals: one image load, on Glide.
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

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

    public void into(ImageView view) {
        builder.into(view);
    }
}
