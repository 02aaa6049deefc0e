// Stand-in for the content SDK's internals: the bottom input box that sends a comment.
package com.bytedance.sdk.dp.internal.input;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.bytedance.sdk.dp.dpsdk_live.R;

public final class InputDialog {
    private final Dialog dialog;
    private final EditText input;

    private InputDialog(Activity activity, final OnSendListener listener, String hint) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ttdp_dialog_comment_input);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        input = dialog.findViewById(R.id.ttdp_comment_input_text);
        input.setHint(hint);
        dialog.findViewById(R.id.ttdp_comment_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                input.setText("");
                dialog.dismiss();
                listener.onSend(text);
            }
        });
    }

    public static InputDialog create(Activity activity, OnSendListener listener, String hint) {
        return new InputDialog(activity, listener, hint);
    }

    public void show() {
        dialog.show();
        input.requestFocus();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
