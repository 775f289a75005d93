/*
 * Prepares photos for upload in two passes: it first reads only the image bounds, then decodes
 * with a power-of-two sample size and scales the result down to MAX_SIDE. The output is a new JPEG
 * in the cache folder, and its path is returned. On any failure the input path comes back
 * unchanged, so callers always get a path to upload.
 */
package com.cysatec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cysatec.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before upload: at most MAX_SIDE pixels on its longer side, JPEG at QUALITY, in
 * the cache folder. A file that cannot be read as an image is uploaded as it is.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static String compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still leaves at least MAX_SIDE: a
        // 4000-pixel side gives 2 (2000 px), and 2560 gives 2 (exactly 1280).
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Only a decode still over MAX_SIDE is rescaled: 2000 by 1500 becomes 1280 by 960.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // One file a compression: pictures compressed in the same millisecond must not share one.
        File out = new File(BaseApplication.getContext().getCacheDir(), "compress_" + java.util.UUID.randomUUID() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
