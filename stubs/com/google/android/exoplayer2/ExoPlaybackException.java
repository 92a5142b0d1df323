// Stand-in for ExoPlayer's playback error (not served here): carries the cause.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    /**
     * Public and untyped; ExoPlayer makes these through static factories that set an error type.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
