/*
 * Collects app-wide helpers that all use the application context. Toasts always show on the main
 * thread: a call from another thread reposts itself there. encrypt and decrypt round-trip text
 * through Base64 of its UTF-8 bytes. getUserAgent builds the header string from package and build
 * data, and formatName trims names for display.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cysatec.base.BaseApplication;

import java.nio.charset.StandardCharsets;

/**
 * App-wide helpers: toasts on the application context, hiding the soft keyboard, the HTTP
 * User-Agent, the encoding of stored tokens and the display form of names.
 */
public class ToastUtils {
    /**
     * Used to move toast calls from worker threads onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts need a looper thread. Off the main thread the same call is queued there and runs
        // this check again.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> showText(text));
        }
    }

    public static void showRes(int resId) {
        // Throws Resources.NotFoundException if the id is not a string resource.
        showText(BaseApplication.getContext().getString(resId));
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service or the view is missing. The view only supplies its window
        // token.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** "Bolley/&lt;version&gt; Android/&lt;release&gt; &lt;model&gt;". */
    public static String getUserAgent() {
        Context context = BaseApplication.getContext();
        String version = "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing version name leaves the version empty, giving "Bolley/ Android/..."
            // followed by the release and model.
            version = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        return "Bolley/" + version + " Android/" + Build.VERSION.RELEASE + " " + Build.MODEL;
    }

    /** Stored tokens are kept Base64-encoded (UTF-8, no line wraps). */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the result on one line. null becomes "", which decrypt also maps back to
        // "".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reverses encrypt; "" for none. */
    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** A name as shown in lists: trimmed, "" for none. */
    public static String formatName(String name) {
        // Trims leading and trailing whitespace only; inner spaces stay.
        return name == null ? "" : name.trim();
    }
}
