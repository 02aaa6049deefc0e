// Stand-in for the content SDK's internals: a description text that folds to a few lines and expands on tap.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 2;

    private Status status = Status.CONTRACT;
    private OnLineCountListener lineCountListener;

    public enum Status {
        EXPAND, CONTRACT
    }

    public interface OnLineCountListener {
        void onLineCount(int lineCount, boolean show);
    }

    public DPExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLineCountListener(OnLineCountListener listener) {
        lineCountListener = listener;
    }

    public void setRawContent(String content) {
        setText(content);
        post(new Runnable() {
            @Override
            public void run() {
                if (lineCountListener != null) {
                    lineCountListener.onLineCount(getLineCount(), canExpand());
                }
            }
        });
    }

    public boolean canExpand() {
        return getLineCount() > FOLDED_LINES;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        setMaxLines(status == Status.EXPAND ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
