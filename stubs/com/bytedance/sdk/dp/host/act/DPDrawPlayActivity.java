// Stand-in/replacement for the content SDK's draw play screen: the draw widget full screen over one scene's feed.
package com.bytedance.sdk.dp.host.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.host.core.budraw.DPDrawFragment;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;
import java.util.Map;

public class DPDrawPlayActivity extends FragmentActivity {
    private static DPWidgetDrawParams pending;

    public static void start(String pageKey, long id, String fromTab, ParamsBuilder params) {
        open(pageKey + "_" + id, params);
    }

    public static void startWithList(List<DrawItem> list, String authorId, ParamsBuilder params, int index, DrawItem drawItem, Map<String, Object> extraParams) {
        open("author_" + authorId, params);
    }

    private static void open(String scene, ParamsBuilder params) {
        pending = DPWidgetDrawParams.obtain();
        pending.mScene = scene;
        pending.mListener = params.getDrawListener();
        pending.mAdListener = params.getAdListener();
        pending.mAdCodeId = params.getAdCodeId();
        pending.mNativeAdCodeId = params.getNativeAdCodeId();
        pending.mIsHideFollow = params.isHideFollow();
        Intent intent = new Intent(InnerManager.getContext(), DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        InnerManager.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DPDrawFragment fragment = new DPDrawFragment(pending);
        pending = null;
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
