/*
 * Uploads image, video and voice files to Qiniu storage and reports each upload as an Observable
 * of UploadResult. Each public upload reuses the cached token for its file type while the stored
 * expire time is still ahead of now. Otherwise it fetches new tokens from the API, saves all three
 * and the expire time in AppPreferences, and uploads with the newly stored token. The upload wraps
 * UploadManager.put in Observable.create and emits progress results, then one done result and
 * completion, or an error. File types are 1 image, 2 video and 3 voice; images are compressed
 * first.
 */
package com.cysatec.bolley.base;

import android.text.TextUtils;

import com.cysatec.bolley.BolleyApplication;
import com.cysatec.bolley.data.QiNiuToken;
import com.cysatec.bolley.data.UploadJsonResp;
import com.cysatec.http.rsp.CommonRsp;
import com.cysatec.util.ImageCompressor;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import common.JsonUtils;

import org.json.JSONObject;

import io.reactivex.functions.Function;

import upload.UploadResult;

import io.reactivex.schedulers.Schedulers;

/**
 * 七牛图片上传
 */
public class QiniuUploadHelper {

    /**
     * Runs inside flatMap after the token request. Tokens are saved only when code is 0 and data
     * is non-null; otherwise the stored tokens stay and the upload below still uses them. The
     * token is read back from AppPreferences, so it passes through the same encrypt and decrypt as
     * a cached token.
     */
    private static Observable<UploadResult> selectUploadToken(int fileType, String filePath, CommonRsp<QiNiuToken> rsp) throws Exception {
        if (rsp.getCode() == 0) {
            QiNiuToken token = rsp.getData();
            if (token != null) {
                // 保存七牛token
                AppPreferences.setUploadImgToken(token.getImage_token());
                // 保存七牛视频token
                AppPreferences.setUploadVideoToken(token.getVideo_token());
                // 保存七牛token语音
                AppPreferences.setUploadVoiceToken(token.getVoice_token());
                // 更新过期时间
                AppPreferences.setUploadTokenExpireTime(token.getExpire_time());
            }
        }

        // 2: 视频, 3: 语音, 其余: 图片
        if (fileType == 2) {
            return uploadWithToken(filePath, AppPreferences.getUploadVideoToken(), fileType);
        }else if (fileType == 3) {
            return uploadWithToken(filePath, AppPreferences.getUploadVoiceToken(), fileType);
        } else {
            return uploadWithToken(filePath, AppPreferences.getUploadImgToken(), fileType);
        }
    }

    private static void reportUploadProgress(ObservableEmitter<UploadResult> emitter, String key, double percent) {
        // Skips emitting once the subscriber has disposed; the result handler below checks the
        // same way.
        if (!emitter.isDisposed()) {
            // percent * 100 is truncated to an int, e.g. 0.375 gives 37.
            emitter.onNext(UploadResult.createProgress((int) (percent * 100)));
        }
    }

    private static void handleUploadResult(String realFilePath, String filePath, ObservableEmitter<UploadResult> emitter, String key, ResponseInfo info, JSONObject jsdata) {
        // Success needs both an OK response and a JSON body. The body is parsed as UploadJsonResp,
        // and its img value becomes the uploaded file. The source path is the caller's original
        // path, not the compressed one, so callers can match results to their inputs.
        if (info.isOK() && jsdata != null) {
            UploadJsonResp resp = JsonUtils.fromJson(jsdata.toString(), UploadJsonResp.class);
            UploadResult result = new UploadResult(UploadResult.STATE_DONE);
            result.setUploadedFile(resp.getData().getImg());
            result.setSourcePath(filePath);
            if (!emitter.isDisposed()) {
                emitter.onNext(result);
                // onComplete follows the single done result, so each upload observable ends after
                // one file.
                emitter.onComplete();
            }
        } else {
            if (!emitter.isDisposed()) {
                // Any other response becomes an error whose message is info.error.
                emitter.onError(new Throwable(info.error));
            }
        }
    }

    /**
     * Starts the asynchronous put; progress and the final result arrive through the two callbacks,
     * which push into emitter.
     */
    private static void uploadFile(String filePath, int fileType, String token, ObservableEmitter<UploadResult> emitter) throws Exception {
        String realFilePath = resolveUploadPath(filePath, fileType);
        File uploadFile = new File(realFilePath);
        // Only the progress handler is supplied; the other option slots are null or false.
        UploadOptions opts = new UploadOptions(null, null, false,
                (String key, double percent) -> reportUploadProgress(emitter, key, percent), null);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(uploadFile, null, token,
                (String key, ResponseInfo info, JSONObject jsdata) -> handleUploadResult(realFilePath, filePath, emitter, key, info, jsdata), opts);
    }

    // 图片类型先压缩再上传
    private static String resolveUploadPath(String filePath, int fileType) {
        // Only type 1 is compressed; whatever path ImageCompressor.compress returns is the file
        // that gets uploaded.
        return fileType == 1 ? ImageCompressor.compress(filePath) : filePath;
    }

    /**
     * 保存返回的七牛token并上传文件
     */
    public static Function<CommonRsp<QiNiuToken>, Observable<UploadResult>> createTokenMapper(String filePath, int fileType) {
        // Binds filePath and fileType, so flatMap can map the token response straight to the
        // upload.
        return rsp -> selectUploadToken(fileType, filePath, rsp);
    }

    public static Observable<UploadResult> uploadVoice(String filePath) {
        // The expire time is compared in ms against now, and an empty cached token also forces a
        // fetch. Only the fetch path adds subscribeOn(io); the cached path starts put() on
        // whatever thread subscribes.
        if (System.currentTimeMillis() < AppPreferences.getUploadTokenExpireTime() && !TextUtils.isEmpty(AppPreferences.getUploadVoiceToken())) {
            return uploadWithToken(filePath, AppPreferences.getUploadVoiceToken(), 3);
        } else {
            return BolleyApplication.getApplicationInstance().getApi().getQiniuToken().flatMap(createTokenMapper(filePath, 3)).subscribeOn(Schedulers.io());
        }
    }

    public static Observable<UploadResult> uploadWithToken(String filePath, String token, int fileType) {
        // Cold: nothing is uploaded until subscription, and each subscription starts a new upload
        // of the same file.
        return Observable.create(emitter -> uploadFile(filePath, fileType, token, emitter));
    }

    /**
     * 上传图片
     */
    public static Observable<UploadResult> uploadImage(String filePath) {
        // Same token logic as uploadVoice, with the image token and type 1, so the file is
        // compressed before upload.
        if (System.currentTimeMillis() < AppPreferences.getUploadTokenExpireTime() && !TextUtils.isEmpty(AppPreferences.getUploadImgToken())) {
            return uploadWithToken(filePath, AppPreferences.getUploadImgToken(), 1);
        } else {
            return BolleyApplication.getApplicationInstance().getApi().getQiniuToken().flatMap(createTokenMapper(filePath, 1)).subscribeOn(Schedulers.io());
        }
    }

    /**
     * 上传图片支持同时上传多张图片
     */
    public static Observable<UploadResult> uploadImages(List<String> filePaths) {
        // Each path gets its own uploadImage, so with an expired token every file triggers its own
        // token request. merge interleaves results from all files, and sourcePath on done results
        // tells the files apart. The first error ends the merged stream, and an empty list
        // completes at once.
        List<Observable<UploadResult>> imgOperatorList = new ArrayList<>();
        for (String item : filePaths) {
            imgOperatorList.add(uploadImage(item));
        }
        return Observable.merge(imgOperatorList);
    }

    /**
     * 上传视频
     */
    public static Observable<UploadResult> uploadVideo(String filePath) {
        // Video counterpart with the video token and type 2, so the file is uploaded without
        // compression.
        if (System.currentTimeMillis() < AppPreferences.getUploadTokenExpireTime() && !TextUtils.isEmpty(AppPreferences.getUploadVideoToken())) {
            return uploadWithToken(filePath, AppPreferences.getUploadVideoToken(), 2);
        } else {
            return BolleyApplication.getApplicationInstance().getApi().getQiniuToken().flatMap(createTokenMapper(filePath, 2)).subscribeOn(Schedulers.io());
        }
    }
}
