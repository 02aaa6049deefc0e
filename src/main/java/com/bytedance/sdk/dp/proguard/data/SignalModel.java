/*
 * Empty BaseModel subtype with no state or behaviour of its own.
 */
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class SignalModel extends BaseModel {
}
