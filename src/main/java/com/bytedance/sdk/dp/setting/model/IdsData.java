/*
 * Response collecting a list of ids, filled one at a time through addId.
 */
package com.bytedance.sdk.dp.setting.model;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.dp.setting.net.ApiResponse;

public class IdsData extends ApiResponse<Object> {
    private List<Long> ids;

    public void addId(Long id) {
        // The list is created on the first add, so ids stays null until then; duplicates and null
        // ids are kept.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.add(id);
    }

    public void setCount(int count) {
    }

    public void setOffset(int offset) {
    }
}
