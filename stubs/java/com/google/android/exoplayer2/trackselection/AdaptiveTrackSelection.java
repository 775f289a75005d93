// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core):
// com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection (only its Factory is made).
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static class Factory {
        public Factory() {
        }
    }
}
