// Stand-in for the content SDK's internals: the feed's category changed.
package com.bytedance.sdk.dp.proguard.event;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class CategoryChangeEvent extends BaseModel {
}
