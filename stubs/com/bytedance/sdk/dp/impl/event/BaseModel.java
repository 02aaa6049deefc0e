// Stand-in for the content SDK's internals: base type of the events its ad play bus carries.
package com.bytedance.sdk.dp.impl.event;

public abstract class BaseModel {
}
