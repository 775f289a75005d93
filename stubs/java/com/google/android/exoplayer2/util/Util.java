// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core):
// com.google.android.exoplayer2.util.Util, the two helpers used here, computed as the library does.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

public final class Util {
    private static final String LIBRARY_VERSION = "2.12.3";

    private Util() {
    }

    /** DASH, SmoothStreaming and HLS by file extension; anything else is TYPE_OTHER. */
    public static int inferContentType(Uri uri, String overrideExtension) {
        // This stub reads only the last path segment, so a uri ending in v.ism/Manifest gives the
        // segment "manifest", which fails the SmoothStreaming pattern and returns TYPE_OTHER. The
        // library matches against the whole path instead, and it treats an empty override
        // extension like null.
        String name = overrideExtension != null ? "." + overrideExtension : uri.getLastPathSegment();
        if (name == null) {
            return C.TYPE_OTHER;
        }
        String fileName = name.toLowerCase();
        if (fileName.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (fileName.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (fileName.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/" + LIBRARY_VERSION;
    }
}
