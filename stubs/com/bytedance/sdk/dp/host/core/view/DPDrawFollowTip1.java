// Stand-in for the content SDK's internals: the tip shown at the end of the followed feed, with a button.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DPDrawFollowTip1 extends LinearLayout {
    private final TextView tipText;
    private final TextView button;
    private FollowTipListener listener;

    public interface FollowTipListener {
        void onFollowClick(View view);

        void onFollowClose(View view);
    }

    public DPDrawFollowTip1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tipText = new TextView(context);
        button = new TextView(context);
        addView(tipText);
        addView(button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(v);
                }
            }
        });
        tipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClose(v);
                }
            }
        });
    }

    public void setTexts(String tip, String buttonText) {
        tipText.setText(tip);
        button.setText(buttonText);
    }

    public void setButtonVisible(boolean visible) {
        button.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setListener(FollowTipListener listener) {
        this.listener = listener;
    }
}
