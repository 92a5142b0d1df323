// Stand-in for ExoPlayer's player (not served here). It decodes nothing: prepare() opens the url's
// stream off the main thread, then reports STATE_READY on the main thread, or onPlayerError with the
// cause when the stream can't be opened.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SimpleExoPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private int repeatMode = Player.REPEAT_MODE_OFF;
    private boolean playWhenReady;

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Takes a url where ExoPlayer takes a MediaSource; loading is reported as true at once and
     * never set back to false.
     */
    public void prepare(String url) {
        report(l -> l.onLoadingChanged(true));
        new Thread(() -> {
            try (InputStream stream = new URL(url).openStream()) {
                // Goes straight to STATE_READY with no buffering state first, whatever the stream
                // holds.
                main.post(() -> report(l -> l.onPlayerStateChanged(playWhenReady, Player.STATE_READY)));
            } catch (Exception e) {
                main.post(() -> report(l -> l.onPlayerError(new ExoPlaybackException(e))));
            }
        }).start();
    }

    private void report(Consumer<Player.EventListener> event) {
        for (Player.EventListener l : new ArrayList<>(listeners)) event.accept(l);
    }

    /** Drops the listeners: nothing is reported after this. */
    public void release() {
        listeners.clear();
    }
}
