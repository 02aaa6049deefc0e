// Stand-in for the content SDK's internals: a bottom sheet of actions; each setShow… hides or keeps one.
package com.bytedance.sdk.dp.proguard.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.dpsdk_live.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionSheet extends Dialog {
    private final Map<String, Integer> actions = new LinkedHashMap<>();
    private ActionSheetLayout.OnActionListener listener;

    private ActionSheet(Activity activity) {
        super(activity, R.style.ttdp_draw_share_dialog_style);
        actions.put("report", R.string.ttdp_action_report);
        actions.put("dislike", R.string.ttdp_dislike_no_dislike);
        actions.put("follow", R.string.ttdp_action_follow);
        actions.put("share", R.string.ttdp_str_share_tag1);
        actions.put("download", R.string.ttdp_action_download);
        actions.put("block", R.string.ttdp_block_author_dialog_hint3);
        actions.put("unblock", R.string.ttdp_unblock_author);
        actions.put("privacy_setting", R.string.ttdp_action_privacy_setting);
    }

    public static ActionSheet create(Activity activity) {
        return new ActionSheet(activity);
    }

    public void setListener(ActionSheetLayout.OnActionListener listener) {
        this.listener = listener;
    }

    public void setShowReport(boolean show) {
        setShow("report", show);
    }

    public void setShowDislike(boolean show) {
        setShow("dislike", show);
    }

    public void setShowFollow(boolean show) {
        setShow("follow", show);
    }

    public void setShowShare(boolean show) {
        setShow("share", show);
    }

    public void setShowDownload(boolean show) {
        setShow("download", show);
    }

    public void setShowBlock(boolean show) {
        setShow("block", show);
    }

    public void setShowUnblock(boolean show) {
        setShow("unblock", show);
    }

    private void setShow(String action, boolean show) {
        if (!show) {
            actions.remove(action);
        }
    }

    @Override
    public void show() {
        setContentView(new ActionSheetLayout(getContext(), actions, new ActionSheetLayout.OnActionListener() {
            @Override
            public void onItemSelected(String action) {
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(action);
                }
            }
        }));
        super.show();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
