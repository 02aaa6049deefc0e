// Stand-in for the content SDK's internals: base type of the events its ad state bus carries.
package com.bytedance.sdk.dp.internal.bus;

public abstract class BaseModel {
}
