// Stand-in for the content SDK's internals: the error layer of a draw video with a retry tap.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;

public class DPErrorView extends FrameLayout {
    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setRetryListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void performRetry() {
        performClick();
    }

    public void setTipText(String text) {
        tip().setText(text);
    }

    public void setTipColor(int color) {
        tip().setTextColor(color);
    }

    public void setBtnTvColor(int color) {
        button().setTextColor(color);
    }

    public void setBtnBackground(int resId) {
        button().setBackgroundResource(resId);
    }

    private TextView tip() {
        return (TextView) texts().getChildAt(0);
    }

    private TextView button() {
        return (TextView) texts().getChildAt(1);
    }

    private LinearLayout texts() {
        if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) getChildAt(0);
        }
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.addView(new TextView(getContext()));
        TextView button = new TextView(getContext());
        button.setText(R.string.ttdp_str_retry);
        button.setPadding(48, 16, 48, 16);
        texts.addView(button);
        addView(texts, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return texts;
    }
}
