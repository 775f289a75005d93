/*
 * Opens the multi-image selector activity for a result from an Activity or a Fragment, after
 * PermissionChecker confirms the needed permissions. When they are missing it requests them, and
 * the callback checks again and starts the picker only if they are now held. A denial therefore
 * ends the flow without a second request. The convenience methods fix the count, video, gif and
 * single-mode options and then go through startPicker or startFragmentPickerOptions; the camera
 * methods hand off to Navigator.
 */
package com.cysatec.bolley.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import common.PermissionChecker;

import com.cysatec.bolley.Navigator;

/**
 * 从相册选取图片,拍照
 */
public class ImagePickerHelper {

    /**
     * Runs after the permission request; startPicker is called only if hasPermissions now passes,
     * so a denial stops here rather than asking again.
     */
    private static void retryPickImages(Activity activity, int requestCode, int maxSelectCount, boolean showVideo, boolean showGif, String[] deniedPermissions, int[] deniedPermissionsCode) {
        if (PermissionChecker.hasPermissions(activity)) {
            startPicker(activity, requestCode, maxSelectCount, showVideo, showGif);
        }
    }

    /**
     * Fragment counterpart of retryPickImages; the picker starts only when hasPermissions passes
     * for the fragment's activity.
     */
    private static void retryPickFragmentImages(Fragment fragment, int requestCode, int maxSelectCount, boolean showVideo, boolean showGif, boolean isSingle, String[] deniedPermissions, int[] deniedPermissionsCode) {
        if (PermissionChecker.hasPermissions(fragment.getActivity())) {
            startFragmentPickerOptions(fragment, requestCode, maxSelectCount, showVideo, showGif, isSingle);
        }
    }

    /**
     * The activity path always sends select_count_mode 1, whatever maxSelectCount is; only the
     * fragment path chooses the mode from isSingle.
     */
    public static void startPicker(Activity activity, int requestCode, int maxSelectCount, boolean showVideo, boolean showGif) {
        if (PermissionChecker.hasPermissions(activity)) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            intent.putExtra("show_feed_tool", false);
            // 最大图片选择数量
            intent.putExtra("max_select_count", maxSelectCount);
            // 设置模式
            intent.putExtra("select_count_mode", 1);
            // 设置是否显示视频
            intent.putExtra("show_video", showVideo);
            intent.putExtra("show_gif", showGif);
            // The picked result comes back to the activity's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        } else {
            // The same requestCode is passed to the permission request, so the permission result
            // and the picker result use one code.
            PermissionChecker.requestPermissions(activity, requestCode, (deniedPermissions, deniedPermissionsCode) -> {
                retryPickImages(activity, requestCode, maxSelectCount, showVideo, showGif, deniedPermissions, deniedPermissionsCode);
            });
        }
    }

    /**
     * Video picker: one item, video shown, and select_count_mode 0 because isSingle is false.
     */
    public static void startFragmentVideoPicker(Fragment fragment, int requestCode, boolean showGif) {
        startFragmentPickerOptions(fragment, requestCode, 1, true, showGif, false);
    }

    /**
     * One image, no video and no gif, through the activity path.
     */
    public static void startSingleImagePicker(Activity activity, int requestCode) {
        startPickerWithoutGif(activity, requestCode, 1, false);
    }

    /**
     * GIFs are always shown and select_count_mode is 1, while maxCount is still passed as
     * max_select_count.
     */
    public static void startFragmentPicker(Fragment fragment, int requestCode, int maxCount, boolean showVideo) {
        startFragmentPickerOptions(fragment, requestCode, maxCount, showVideo, true, true);
    }

    /**
     * Same flow as startPicker. The fragment starts the activity, so the result goes to the
     * fragment, not its activity. fragment must be attached, because getActivity() supplies the
     * context and the permission host.
     */
    public static void startFragmentPickerOptions(Fragment fragment, int requestCode, int maxCount, boolean showVideo, boolean showGif, boolean isSingle) {
        if (PermissionChecker.hasPermissions(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), MultiImageSelectorActivity.class);
            intent.putExtra("show_feed_tool", false);
            // 最大图片选择数量
            intent.putExtra("max_select_count", maxCount);
            // 设置模式
            intent.putExtra("select_count_mode", isSingle ? 1 : 0);
            // 设置是否显示视频
            intent.putExtra("show_video", showVideo);
            intent.putExtra("show_gif", showGif);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            PermissionChecker.requestPermissions(fragment.getActivity(), requestCode, (deniedPermissions, deniedPermissionsCode) -> {
                retryPickFragmentImages(fragment, requestCode, maxCount, showVideo, showGif, isSingle, deniedPermissions, deniedPermissionsCode);
            });
        }
    }

    /**
     * Same as startPicker with show_gif fixed to false.
     */
    public static void startPickerWithoutGif(Activity activity, int requestCode, int maxCount, boolean showVideo) {
        startPicker(activity, requestCode, maxCount, showVideo, false);
    }

    public static void launchFragmentCamera(Fragment fragment, int requestCode, Uri uri) {
        Navigator.openFragmentCamera(fragment, requestCode);
    }

    public static void launchActivityCamera(Activity activity, int requestCode, Uri uri) {
        Navigator.openActivityCamera(activity, requestCode);
    }
}
