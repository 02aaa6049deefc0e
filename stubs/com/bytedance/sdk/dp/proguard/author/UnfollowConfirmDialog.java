// Stand-in for the content SDK's internals: asks before unfollowing an author.
package com.bytedance.sdk.dp.proguard.author;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.dpsdk_live.R;

final class UnfollowConfirmDialog {
    static AlertDialog create(Activity activity, ContentConfig config, final View.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.ttdp_unfollow_confirm, config.getTitle()))
                .setNegativeButton(R.string.ttdp_cancel, null)
                .setPositiveButton(R.string.ttdp_unfollow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .create();
    }
}
