// Stand-in for the content SDK's internals: makes the cell for a list item.
package com.bytedance.sdk.dp.proguard.holder;

import androidx.annotation.Nullable;

public interface ViewHolderFactory {
    @Nullable
    BaseHolder<?> createHolder(@Nullable Object data);
}
