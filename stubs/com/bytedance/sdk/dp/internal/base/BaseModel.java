// Stand-in for the content SDK's internals: base type of the events its bus carries.
package com.bytedance.sdk.dp.internal.base;

public abstract class BaseModel {
}
