// Stand-in for the content SDK's internals: the author's works grid adapter.
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.holder.ViewHolderFactory;

import java.util.List;

class WorksAdapter extends MultiTypeAdapter {
    WorksAdapter(ViewHolderFactory factory) {
        super(factory);
    }

    int indexOf(Object item) {
        return items.indexOf(item);
    }

    List<Object> getItems() {
        return items;
    }
}
