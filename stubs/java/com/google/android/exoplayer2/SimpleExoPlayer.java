// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core):
// com.google.android.exoplayer2.SimpleExoPlayer. A renderer stand-in: it decodes and draws
// nothing, it keeps the player state. prepare() goes to STATE_BUFFERING (loading) at once and to
// STATE_READY in a message posted on the main looper. While READY with playWhenReady the position
// runs with SystemClock.elapsedRealtime(); the media has no known end, so STATE_ENDED never comes.
// stop() goes to STATE_IDLE keeping the position; release() also drops the listeners.
// Listeners hear onLoadingChanged and onPlayerStateChanged(playWhenReady, state) on every change.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private int windowIndex;
    private long positionMs;
    private long playingSinceMs = -1;
    // Bumped by every prepare/stop so a pending "ready" message of an older prepare is dropped.
    private int generation;
    private MediaSource mediaSource;

    /**
     * The context is ignored in this stub, while the library's player builds its renderers from
     * it.
     */
    protected SimpleExoPlayer(Context context) {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * resetState is ignored here: only mediaSource and, when resetPosition is set, the position
     * change, while the library's prepare also clears the player's state when resetState is true.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        int prepared = ++generation;
        setLoading(true);
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (prepared == generation && this.mediaSource != null) {
                setLoading(false);
                setState(STATE_READY);
            }
        });
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        settlePosition();
        this.playWhenReady = playWhenReady;
        startClockIfPlaying();
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * In this stub no listener hears of the seek and the state stays as it was, while the library
     * reports a position discontinuity to its listeners.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        settlePosition();
        this.windowIndex = windowIndex;
        this.positionMs = Math.max(0, positionMs);
        startClockIfPlaying();
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getContentPosition() {
        if (playingSinceMs < 0) {
            return positionMs;
        }
        return positionMs + (SystemClock.elapsedRealtime() - playingSinceMs);
    }

    @Override
    public void stop() {
        generation++;
        mediaSource = null;
        setLoading(false);
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    private void settlePosition() {
        positionMs = getContentPosition();
        playingSinceMs = -1;
    }

    private void startClockIfPlaying() {
        if (playWhenReady && playbackState == STATE_READY) {
            playingSinceMs = SystemClock.elapsedRealtime();
        }
    }

    private void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onLoadingChanged(loading);
        }
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        settlePosition();
        playbackState = state;
        startClockIfPlaying();
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
