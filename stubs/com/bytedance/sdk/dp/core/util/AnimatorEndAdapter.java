// Stand-in for the content SDK's internals: an animator listener for the end only.
package com.bytedance.sdk.dp.core.util;

import android.animation.AnimatorListenerAdapter;

public abstract class AnimatorEndAdapter extends AnimatorListenerAdapter {
}
