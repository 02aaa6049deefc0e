// Stand-in for the content SDK's internals: a draw page asks for the loading indicator.
package com.bytedance.sdk.dp.proguard.event;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class ShowLoadingEvent extends BaseModel {
}
