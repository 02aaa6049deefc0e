// Stand-in for the video player engine's view: "plays" a video of the play info's length by a clock, reporting to its listener on the main looper;
// playback starts when rendering starts, and without play info (an ad's bare url is none) it reports error -9990; it can loop.
package com.bytedance.sdk.dp.host.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.config.PlayInfo;

public class DPPlayerView extends FrameLayout {
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private PlayInfo source;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long position;
    private long startedAt;
    private long watched;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (getCurrentPosition() >= getDuration()) {
                if (looping) {
                    pause();
                    position = 0;
                    start();
                    return;
                }
                pause();
                position = getDuration();
                if (listener != null) {
                    listener.onCompletion();
                }
                return;
            }
            if (listener != null) {
                listener.onProgress(getCurrentPosition());
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public DPPlayerView(Context context) {
        super(context);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setUrl(PlayInfo source) {
        this.source = source;
    }

    public void setDataSource(String url, String cacheKey) {
        release();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void start() {
        if (playing) {
            return;
        }
        if (source == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(-9990, "no play info", null);
                    }
                }
            });
            return;
        }
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!prepared) {
                    prepared = true;
                    listener.onPrepared();
                    listener.onFirstFrame();
                }
            }
        });
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (playing) {
            long played = SystemClock.elapsedRealtime() - startedAt;
            position += played;
            watched += played;
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void toggle() {
        if (playing) {
            pause();
        } else {
            start();
        }
    }

    public void stop() {
        pause();
        position = 0;
    }

    public void reset() {
        stop();
        prepared = false;
    }

    public void reload() {
        reset();
    }

    public void release() {
        reset();
        source = null;
    }

    public void seekTo(long to) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(to, getDuration()));
        if (wasPlaying) {
            start();
        }
    }

    public void notifyRenderStart() {
        setKeepScreenOn(true);
        start();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return position + (playing ? SystemClock.elapsedRealtime() - startedAt : 0);
    }

    public long getDuration() {
        return source == null ? 0 : (long) (source.getDuration() * 1000);
    }

    public long getWatchedDuration() {
        return watched + (playing ? SystemClock.elapsedRealtime() - startedAt : 0);
    }

    public int getBufferedPercentage() {
        return source == null ? 0 : 100;
    }
}
