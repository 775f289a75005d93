// Stand-in for AndroidVideoCache (com.danikula:videocache):
// com.danikula.videocache.HttpProxyCacheServer. No local proxy and no disk cache: getProxyUrl
// hands back the url itself, so the player reads the source directly.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
