/*
 * Sends video URLs through a local HttpProxyCacheServer so fetched media is cached on disk. It
 * also builds ExoPlayer progressive media sources that read from the proxy's address. init creates
 * the proxy and the user agent; until it runs, proxyServer is null and getProxyUrl2 returns null.
 * The cache sits in the "Video" folder chosen by getCacheDirectory and is capped at 1 GiB. One
 * instance is shared through getInstance.
 */
package com.cysatec.bolley.ui.media.video

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.io.File

class VideoProxyManager {

    /**
     * Agent used until init replaces it.
     */
    private var userAgent: String = VideoProxyManager::class.java.simpleName

    @Volatile
    private var proxyServer: HttpProxyCacheServer? = null

    private fun createProxyServer(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(getCacheDirectory(context))
            .maxCacheSize(1024 * 1024 * 1024)
            .build()
    }

    private fun getExternalCacheDirectory(context: Context): File? {
        val dataDir = context.getExternalFilesDir("Cache")
        // Returns the directory when it exists or can be created. Returns null when the platform
        // gives none or mkdirs fails.
        if (dataDir == null || dataDir.exists() || dataDir.mkdirs()) {
            return dataDir
        }
        return null
    }

    private fun getStorageState(): String {
        return try {
            // On a NullPointerException the returned value never equals MEDIA_MOUNTED, so
            // getCacheDirectory falls back to internal storage.
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }
    }

    fun createMediaSource(context: Context, uri: String): MediaSource {
        return ProgressiveMediaSource
            .Factory(DefaultDataSourceFactory(context, DefaultHttpDataSourceFactory(userAgent)))
            .createMediaSource(Uri.parse(getProxyUrl2(uri)))
    }

    fun getCacheDirectory(context: Context): File {
        val appCacheDir: File? =
            if (Environment.MEDIA_MOUNTED == getStorageState())
                getExternalCacheDirectory(context) else null
        // Order of preference: the external files "Cache" folder when storage is mounted, then the
        // app cache dir, then a path built from the package name. A "Video" subfolder is always
        // appended.
        var cacheDir = appCacheDir ?: context.cacheDir
        if (cacheDir == null) {
            cacheDir = File("/data/data/" + context.packageName + "/cache/")
        }
        return File(cacheDir, "Video")
    }

    fun getProxyUrl2(url: String): String? {
        return proxyServer?.getProxyUrl(url)
    }

    fun init(context: Context, userAgent: String) {
        proxyServer = createProxyServer(context)
        // Util.getUserAgent combines the given name with the app's version name, the Android
        // release and the ExoPlayer library version. Calling init again replaces both the proxy
        // and the agent.
        this.userAgent = Util.getUserAgent(context, userAgent)
    }

    companion object {
        @Volatile
        private var instance: VideoProxyManager? = null

        fun getInstance(): VideoProxyManager {
            // Returns the existing instance when one is set; otherwise creates one inside the
            // lock.
            return instance ?: synchronized(this) {
                VideoProxyManager().also { instance = it }
            }
        }
    }
}
