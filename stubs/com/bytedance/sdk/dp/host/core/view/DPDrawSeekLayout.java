// Stand-in for the content SDK's internals: the seek bar of a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class DPDrawSeekLayout extends FrameLayout {
    private final SeekBar seekBar;

    public DPDrawSeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setSeekable(false);
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setSeekBarStyle(int style) {
        seekBar.setAlpha(style == 0 ? 1f : 0.6f);
    }

    public void setDragHeight(int heightDp) {
        setMinimumHeight((int) (heightDp * getResources().getDisplayMetrics().density));
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setPaused(boolean paused) {
        seekBar.setAlpha(paused ? 1f : 0.6f);
    }

    public void setSeekEnabled(boolean enabled) {
        seekBar.setEnabled(enabled);
    }

    public void setSeekable(boolean seekable) {
        seekBar.getThumb().setAlpha(seekable ? 255 : 0);
    }
}
