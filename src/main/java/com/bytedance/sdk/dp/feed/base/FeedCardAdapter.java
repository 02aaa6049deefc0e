package com.bytedance.sdk.dp.feed.base;

import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.base.IView;

/**
 * Adds nothing of its own: a presenter over any IView.
 */
class FeedCardAdapter extends BasePresenter<IView> {

}
