// Replacement for the content SDK's draw play page: a full-screen draw widget, opened for a live room or a collection.
package com.bytedance.sdk.dp.host.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.host.core.budraw.DPDrawFragment;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.Map;

public class DPDrawPlayActivity extends FragmentActivity {
    private static DPWidgetDrawParams sParams;

    public static void start(DPWidgetDrawParams params, Map<String, Object> extraParams) {
        sParams = params;
        Context context = InnerManager.getContext();
        context.startActivity(new Intent(context, DPDrawPlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void start(DrawItem item, int category, String adCodeId, String nativeAdCodeId, String scene,
                             IDPDrawListener listener, IDPAdListener adListener, boolean disableLuckView) {
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain().listener(listener);
        params.mAdCodeId = adCodeId;
        params.mNativeAdCodeId = nativeAdCodeId;
        params.mScene = scene;
        params.mAdListener = adListener;
        params.mDisableLuckView = disableLuckView;
        start(params, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), new DPDrawFragment(sParams)).commit();
    }
}
