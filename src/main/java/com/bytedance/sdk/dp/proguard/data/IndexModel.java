/*
 * Empty BaseModel subtype built from an int index; it keeps no fields of its own.
 */
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class IndexModel extends BaseModel {

    // 参数未被使用
    public IndexModel(int index) {

    }
}
