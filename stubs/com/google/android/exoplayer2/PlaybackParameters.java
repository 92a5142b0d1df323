// Stand-in for ExoPlayer's playback parameters type (not served here).
package com.google.android.exoplayer2;

/**
 * Empty here; ExoPlayer's class carries speed and pitch.
 */
public class PlaybackParameters {
}
