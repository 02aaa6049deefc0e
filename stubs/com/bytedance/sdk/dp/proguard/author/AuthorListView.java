// Stand-in for the content SDK's internals: the author page as its presenter sees it.
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.host.core.base.IView;

import java.util.List;

interface AuthorListView extends IView {
    void showResult(int state, List<?> data);

    void showMoreResult(int state, List data);

    void setHasMore(boolean hasMoreData);

    void onWorksCountChanged(int count);
}
