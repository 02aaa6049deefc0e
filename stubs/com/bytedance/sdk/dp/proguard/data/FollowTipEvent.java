// Stand-in for the content SDK's internals: the user tapped the end-of-follow-feed tip.
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class FollowTipEvent extends BaseModel {
}
