/*
 * Loads images into ImageViews without a cache. load records the wanted URL in one view tag and
 * the URL in flight in another, then queues the fetch on a three-thread pool. The decoded bitmap
 * is posted back to the main thread. Both checks compare against the view's latest request, so a
 * view rebound to another picture drops stale results. fetch and read do the download and a
 * sampled decode, and resizeUrl builds sized URLs for callers.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL (or a local file path) into an ImageView: fetched and decoded on a background thread (scaled down
 * towards the requested size), then set on the main thread if the view still wants that URL.
 */
public class ImageLoader {
    /**
     * Three daemon threads, so at most three downloads run at once and the pool never keeps the
     * process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Results are posted here because only the main thread may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // A view-tag key outside the app (0x7f) and framework (0x01) resource ranges.
    private static final int TAG_KEY = 0x7e0a0001;
    /** The URL this view has a load on its way for, so a rebind does not queue it again. */
    private static final int PENDING_KEY = 0x7e0a0002;

    public static void load(String url, ImageView view) {
        load(url, view, 0, 0);
    }

    public static void load(String url, ImageView view, int width, int height) {
        // Recorded first, even for an empty URL, so a load still running for this view sees a
        // different URL and discards its bitmap.
        view.setTag(TAG_KEY, url);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        // A second call for the URL already in flight returns early, and the running load will
        // still deliver it.
        if (url.equals(view.getTag(PENDING_KEY))) {
            return;
        }
        view.setTag(PENDING_KEY, url);
        EXECUTOR.execute(() -> {
            // A view that has moved on to another picture meanwhile does not wait for this one.
            Bitmap bitmap = TextUtils.equals(url, (String) view.getTag(TAG_KEY)) ? fetch(url, width, height) : null;
            MAIN.post(() -> {
                // Cleared on the main thread whether or not the fetch worked, so a later call with
                // the same URL can try again.
                view.setTag(PENDING_KEY, null);
                // A null bitmap, whether the fetch failed or was skipped, leaves the view's
                // current image in place.
                if (bitmap != null && TextUtils.equals(url, (String) view.getTag(TAG_KEY))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    /**
     * The image service's resize form of a URL: "url?imageView2/1/w/W/h/H". URLs that already carry
     * a query, and sizes that are not positive, are left as they are.
     */
    public static String resizeUrl(String url, int width, int height) {
        // Empty or null input gives "" rather than null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (width <= 0 || height <= 0 || url.contains("?")) {
            return url;
        }
        // For example, ("a.jpg", 100, 200) gives "a.jpg?imageView2/1/w/100/h/200".
        return url + "?imageView2/1/w/" + width + "/h/" + height;
    }

    private static Bitmap fetch(String url, int width, int height) {
        try {
            byte[] data = read(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            if (width > 0 && height > 0) {
                // Doubles the sample while halving once more still leaves both sides at least the
                // requested size. For example, a 4000x3000 image requested at 500x500 goes to 2,
                // then 4. At 8 the height would be 375, below 500, so the loop stops and the image
                // decodes at 1000x750.
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
            }
            // Fresh options are needed because the first pass set inJustDecodeBounds.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] read(String url) throws IOException {
        URLConnection connection = new URL(url.startsWith("/") ? "file://" + url : url).openConnection();
        // Allows 10 s to connect and 15 s between reads, after which the read fails with an
        // IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
