// Stand-in for the content SDK's internals: the author page's presenter as the page sees it.
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.host.core.base.IPresenter;

interface AuthorPresenter extends IPresenter<AuthorListView> {
    void loadWorks();

    void prepare();

    void loadMore();
}
