// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core):
// com.google.android.exoplayer2.upstream.DataSource, as a type only (nothing reads data here).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
