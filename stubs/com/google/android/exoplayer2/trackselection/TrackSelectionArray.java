// Stand-in for ExoPlayer's track selections (not served here).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
