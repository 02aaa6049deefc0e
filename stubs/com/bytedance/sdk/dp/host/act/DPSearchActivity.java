// Stand-in for the content SDK's search page: shows the searched words of a feed item.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class DPSearchActivity extends Activity {
    private static final String KEY_WORDS = "words";

    public static void start(Context context, String scene, String enterFrom, long groupId, String words,
                             String groupType, String referrer, String categoryName, String sceneType,
                             String componentType, Map<String, Object> extraParams) {
        context.startActivity(new Intent(context, DPSearchActivity.class).putExtra(KEY_WORDS, words));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView words = new TextView(this);
        words.setText(getIntent().getStringExtra(KEY_WORDS));
        setContentView(words);
    }
}
