// Stand-in for ExoPlayer's timeline type (not served here).
package com.google.android.exoplayer2;

public class Timeline {
}
