// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core): com.google.android.exoplayer2.C,
// the constants used here.
package com.google.android.exoplayer2;

public final class C {
    private C() {
    }

    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;

    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
}
