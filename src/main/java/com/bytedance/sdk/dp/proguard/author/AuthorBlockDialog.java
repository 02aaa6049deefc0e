/*
 * Shows a cancelable dialog pinned to the bottom of the screen that asks to block or unblock an
 * author. setFollowing, setBlockMode and setConfirmListener only store fields. bindViews reads
 * those fields once, from onCreate, so they must be set before the dialog is first shown, and
 * later changes leave the existing texts as they are. Either cancel view dismisses the dialog. The
 * block text runs the confirm listener, if one is set, and then dismisses. show() then resizes the
 * window to full width at the bottom.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.core.config.ContentConfig;

/**
 * Bottom dialog that asks to block an author (or, in unblock mode, to unblock). Both block texts depend on
 * whether the author is followed.
 */
public class AuthorBlockDialog extends Dialog {
    private TextView nameText;
    private TextView blockText;
    private View.OnClickListener confirmListener;

    private View cancelView1;
    private View cancelView2;

    /**
     * Selects which pair of hint strings bindViews uses. It stays false unless setFollowing is
     * called.
     */
    private boolean isFollowing;
    /**
     * When false, bindViews replaces both texts with the unblock strings, whatever isFollowing is.
     */
    private boolean blockMode = true;

    /**
     * Shared by both cancel views, so either one closes the dialog without calling
     * confirmListener.
     */
    private final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public AuthorBlockDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
    }

    private void bindViews() {
        cancelView1 = findViewById(R.id.ttdp_author_follow_cancel1);
        cancelView2 = findViewById(R.id.ttdp_author_follow_cancel2);
        cancelView1.setOnClickListener(dismissListener);
        cancelView2.setOnClickListener(dismissListener);
        blockText = findViewById(R.id.ttdp_author_follow_no);
        // Following true gives hint1 here and hint on the name text; false gives hint3 and hint2.
        // Block mode false overrides both below.
        blockText.setText(isFollowing ? R.string.ttdp_block_author_dialog_hint1 : R.string.ttdp_block_author_dialog_hint3);
        nameText = findViewById(R.id.ttdp_author_follow_name);
        blockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the confirm action before dismissing. With no listener set, the tap only
                // dismisses.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }

                dismiss();
            }
        });
        nameText.setText(isFollowing ? R.string.ttdp_block_author_dialog_hint : R.string.ttdp_block_author_dialog_hint2);
        // Runs last, so in unblock mode it overwrites the texts chosen from isFollowing above.
        if (!blockMode) {
            blockText.setText(R.string.ttdp_unblock_author);
            nameText.setText(R.string.ttdp_unblock_author_dialog_hint);
        }
    }

    public static AuthorBlockDialog create(Context context, ContentConfig pageConfig, View.OnClickListener listener) {
        AuthorBlockDialog dialog = new AuthorBlockDialog(context);
        dialog.setConfig(pageConfig);
        dialog.setConfirmListener(listener);
        return dialog;
    }


    public AuthorBlockDialog setConfig(ContentConfig pageConfig) {
        return this;
    }


    public AuthorBlockDialog setBlockMode(boolean blockMode) {
        this.blockMode = blockMode;
        return this;
    }

    public AuthorBlockDialog setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public AuthorBlockDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_author_block_dialog_layout);
        // The window may be null, and a failure while applying the animation is swallowed so
        // creation still finishes.
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable e) {
                // styling is optional
            }
        }
        // Both an outside touch and the back key close the dialog without confirming.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Must follow setContentView, because the findViewById calls need the inflated layout.
        bindViews();
    }

    @Override
    public void show() {
        // Runs after super.show() on every show. It anchors the window to the bottom, full width
        // and content height, and clears the decor padding so the content reaches the screen
        // edges.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
            } catch (Throwable e) {
                // styling is optional
            }

        }
    }
}
