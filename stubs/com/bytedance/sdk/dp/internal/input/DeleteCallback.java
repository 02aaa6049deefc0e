// Stand-in for the content SDK's internals: the answer to the delete-comment question.
package com.bytedance.sdk.dp.internal.input;

public interface DeleteCallback {
    void onConfirm(String commentId);

    void onCancel();
}
