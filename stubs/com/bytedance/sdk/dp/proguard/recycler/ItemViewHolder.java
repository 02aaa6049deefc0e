// Stand-in for the content SDK's internals: one cell type of a multi-type list (which items it takes, its layout, how it binds them).
package com.bytedance.sdk.dp.proguard.recycler;

public abstract class ItemViewHolder {
    public abstract boolean isForData(Object data, int position);

    public abstract Object getLayoutId();

    public abstract void bindView(ViewHolderWrapper holder, Object data, int position);
}
