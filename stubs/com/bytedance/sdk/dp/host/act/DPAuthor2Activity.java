// Replacement for the content SDK's author page host (the author page itself comes with the comment and author work).
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.Map;

public class DPAuthor2Activity extends Activity {
    public static void start(DrawItem item, Author author, String scene, String sceneGroup, ParamsBuilder params,
                             Map<String, Object> extraParams) {
        Context context = InnerManager.getContext();
        context.startActivity(new Intent(context, DPAuthor2Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
