// Stand-in/replacement for the content SDK's author page screen: loads the author's profile, then shows AuthorFragment.
package com.bytedance.sdk.dp.host.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.author.AuthorFragment;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.utils.InnerManager;

import org.json.JSONObject;

import java.util.Map;

public class DPAuthor2Activity extends FragmentActivity {
    private static Page pending;

    public static void start(DrawItem drawItem, Author author, String scene, String sceneGroup, ParamsBuilder params, Map<String, Object> extraParams) {
        pending = new Page(drawItem, author.getId(), scene, sceneGroup, params, extraParams);
        Intent intent = new Intent(InnerManager.getContext(), DPAuthor2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        InnerManager.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Page page = pending;
        pending = null;
        FeedApi.getInstance().profile(page.authorId, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                if (isFinishing()) {
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                ContentConfig config = new ContentConfig();
                config.setAuthor(String.valueOf(page.authorId));
                config.setTitle(data.optString("name"));
                config.setContent(data.optString("avatar"));
                config.setCategory(data.optString("cover"));
                config.setSummary(data.optString("description"));
                config.setPageSize(data.optInt("like_count"));
                config.setFansCount(data.optInt("fans_count"));
                config.setFollowCount(data.optInt("follow_count"));
                config.setFollowing(data.optBoolean("is_follow"));
                AuthorFragment fragment = new AuthorFragment();
                fragment.setPageParams(page.params, page.scene, page.sceneGroup, page.extraParams);
                fragment.setData(page.drawItem, config);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment.getFragment()).commit();
            }

            @Override
            public void onError(int code, String message, JSONObject json) {
                finish();
            }
        });
    }

    private static final class Page {
        final DrawItem drawItem;
        final long authorId;
        final String scene;
        final String sceneGroup;
        final ParamsBuilder params;
        final Map<String, Object> extraParams;

        Page(DrawItem drawItem, long authorId, String scene, String sceneGroup, ParamsBuilder params, Map<String, Object> extraParams) {
            this.drawItem = drawItem;
            this.authorId = authorId;
            this.scene = scene;
            this.sceneGroup = sceneGroup;
            this.params = params;
            this.extraParams = extraParams;
        }
    }
}
