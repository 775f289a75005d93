// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core):
// com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory (a type only).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    /**
     * The user agent is ignored here, while the library's factory sends it on its HTTP requests.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
