// Stand-in for the novel SDK's reader opener: there is no reader, the request is logged.
package com.bytedance.novel.proguard;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.novel.data.source.DataSource;

public class io {
    public void a(Context context, Uri uri, Bundle bundle, DataSource source) {
        Log.i("NovelSdk", "open reader " + uri);
    }
}
