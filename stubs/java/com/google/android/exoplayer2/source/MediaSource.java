// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core):
// com.google.android.exoplayer2.source.MediaSource (a type only; the stand-in player reads nothing
// from it).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
