// Replacement for the content SDK's internals: the view side of a presenter.
package com.bytedance.sdk.dp.host.core.base;

import android.content.Context;

public interface IView {
    Context getContext();
}
