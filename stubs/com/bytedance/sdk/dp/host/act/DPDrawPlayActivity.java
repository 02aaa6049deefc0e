// Replacement for the content SDK's draw play screen: the draw widget full screen over one scene's feed (a live room,
// a collection, an author's works).
package com.bytedance.sdk.dp.host.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.host.core.budraw.DPDrawFragment;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;
import java.util.Map;

public class DPDrawPlayActivity extends FragmentActivity {
    private static DPWidgetDrawParams pending;

    public static void start(DPWidgetDrawParams params, Map<String, Object> extraParams) {
        pending = params;
        Intent intent = new Intent(InnerManager.getContext(), DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        InnerManager.getContext().startActivity(intent);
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

    public static void start(String pageKey, long id, String fromTab, ParamsBuilder params) {
        open(pageKey + "_" + id, params);
    }

    public static void startWithList(List<DrawItem> list, String authorId, ParamsBuilder params, int index, DrawItem drawItem, Map<String, Object> extraParams) {
        open("author_" + authorId, params);
    }

    private static void open(String scene, ParamsBuilder params) {
        DPWidgetDrawParams draw = DPWidgetDrawParams.obtain();
        draw.mScene = scene;
        draw.mListener = params.getDrawListener();
        draw.mAdListener = params.getAdListener();
        draw.mAdCodeId = params.getAdCodeId();
        draw.mNativeAdCodeId = params.getNativeAdCodeId();
        draw.mIsHideFollow = params.isHideFollow();
        start(draw, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DPDrawFragment fragment = new DPDrawFragment(pending);
        pending = null;
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
