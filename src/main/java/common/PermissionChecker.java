/*
 * The has* methods only read the current grants and return true only when every listed permission
 * is granted. The request* methods build a permission list and hand it to request, which attaches
 * a fresh RequestFragment per call. That fragment collects the denied permissions and their codes
 * in matching order, removes itself and then calls back.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: the photo picker's (media read and camera), the camera and the microphone.
 * A request answers through a callback with the permissions still denied (empty when all were
 * granted); the answer comes to a small headless fragment, so activities need no forwarding.
 */
public class PermissionChecker {

    public interface Callback {
        void onResult(String[] deniedPermissions, int[] deniedPermissionsCode);
    }

    /**
     * Covers all picker permissions, camera included.
     */
    public static boolean hasPermissions(Activity activity) {
        return granted(activity, pickerPermissions());
    }

    public static void requestPermissions(Activity activity, int requestCode, Callback callback) {
        request(activity, pickerPermissions(), requestCode, callback);
    }

    public static boolean hasCameraPermission(Activity activity) {
        return granted(activity, new String[]{Manifest.permission.CAMERA});
    }

    public static boolean hasAudioPermission(Activity activity) {
        return granted(activity, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public static void requestCameraPermission(Activity activity, int requestCode, Callback callback) {
        request(activity, new String[]{Manifest.permission.CAMERA}, requestCode, callback);
    }

    public static void requestAudioPermission(Activity activity, int requestCode, Callback callback) {
        request(activity, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode, callback);
    }

    private static String[] pickerPermissions() {
        // From API 33, media access is split into image and video permissions, which take the
        // place of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first missing permission; an empty array would count as granted.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(Activity activity, String[] permissions, int requestCode, Callback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        // Committed immediately so the fragment is attached before requestPermissions, which needs
        // an attached fragment.
        manager.beginTransaction().add(fragment, "permission_request_" + requestCode).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, requestCode);
    }

    /** Receives one permission answer, hands it to the callback and removes itself. */
    public static class RequestFragment extends Fragment {
        /**
         * Set right after construction and before the fragment is added; nothing else assigns it.
         */
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<Integer> codes = new ArrayList<>();
            // Bounded by both arrays, so a shorter grantResults cannot be indexed past its end;
            // denied and codes stay in the same order.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    codes.add(grantResults[i]);
                }
            }
            int[] deniedCodes = new int[codes.size()];
            for (int i = 0; i < deniedCodes.length; i++) {
                deniedCodes[i] = codes.get(i);
            }
            // Removal is skipped when the fragment is no longer attached. It is requested before
            // the callback, and the callback runs either way.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.onResult(denied.toArray(new String[0]), deniedCodes);
            }
        }
    }
}
