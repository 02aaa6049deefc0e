// Stand-in for the content SDK's internals: asks whether to delete one's own comment.
package com.bytedance.sdk.dp.internal.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.sdk.dp.dpsdk_live.R;

public final class CommentDeleteDialog {
    private final Context context;
    private DeleteCallback callback;

    private CommentDeleteDialog(Context context) {
        this.context = context;
    }

    public static CommentDeleteDialog create(Context context) {
        return new CommentDeleteDialog(context);
    }

    public CommentDeleteDialog setCallback(DeleteCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show(final String commentId) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.ttdp_comment_delete_tip)
                .setPositiveButton(R.string.ttdp_comment_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm(commentId);
                        }
                    }
                })
                .setNegativeButton(R.string.ttdp_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .show();
    }
}
