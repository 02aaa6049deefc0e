package com.bytedance.sdk.dp.feed.base;

import com.bytedance.sdk.dp.host.core.base.BasePresenter;
import com.bytedance.sdk.dp.host.core.base.BaseView;

/**
 * Adds nothing of its own: a presenter over Object that is also a BaseView.
 */
class FeedCardAdapter extends BasePresenter<Object> implements BaseView {

}
