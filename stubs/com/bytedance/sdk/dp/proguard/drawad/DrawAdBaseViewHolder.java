// Stand-in for the content SDK's internals: base of the overlays a draw ad shows over its video.
package com.bytedance.sdk.dp.proguard.drawad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.dp.core.ad.AdCallbacks;

import java.util.List;

public abstract class DrawAdBaseViewHolder {
    protected final View rootView;
    protected final AdCallbacks adData;
    protected final int adStyle;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public DrawAdBaseViewHolder(View itemView, AdCallbacks adCallbacks) {
        rootView = itemView;
        adData = adCallbacks;
        adStyle = adCallbacks.getAdStyle();
    }

    public abstract void hideViews();

    public abstract List<View> getCardViews();

    public abstract List<View> getClickableViews();

    public abstract void onProgress(long current, long duration);

    public abstract void bindData();

    protected CharSequence formatDescText(Context context, String desc, String source) {
        return TextUtils.isEmpty(source) ? desc : desc + " · " + source;
    }
}
