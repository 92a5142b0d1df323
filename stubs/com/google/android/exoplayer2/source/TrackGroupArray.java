// Stand-in for ExoPlayer's track groups (not served here).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
    public int length;
}
