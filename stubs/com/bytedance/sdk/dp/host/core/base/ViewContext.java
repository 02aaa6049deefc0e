// Stand-in for the content SDK's internals: a view that can give its context.
package com.bytedance.sdk.dp.host.core.base;

import android.content.Context;

public interface ViewContext {
    Context getContext();
}
