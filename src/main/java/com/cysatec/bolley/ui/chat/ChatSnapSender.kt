/*
 * Sends chat snaps to the server, uploading their media first when needed. uploadAndSend chooses
 * the path by snap type. Image, video and multi-image snaps without server ids are uploaded
 * through QiniuUploadHelper and finished by SnapUploadObserver. Other snaps, and media already
 * uploaded, go straight to createSnapOnServer, which calls that type's create endpoint. Results
 * reach the owner through callbacks it sets beforehand: createSnapFinished or createSnapFail after
 * the server call, and snapSentCallback on the main thread after partial multi-image progress or
 * an upload failure. Every subscription goes into one CompositeDisposable that clear() empties.
 */
package com.cysatec.bolley.ui.chat

import android.text.TextUtils
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.base.DateUtils
import com.cysatec.bolley.base.QiniuUploadHelper
import com.cysatec.bolley.data.ImageInfo
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.data.UserSysnotify
import com.cysatec.http.rsp.CommonRsp
import db.DbManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import upload.UploadObserver
import upload.UploadResult
import utils.ToastUtils

class ChatSnapSender {

    private var createLocalSnap: ((Snap) -> Unit)? = null
    private var deleteLocalSnap: ((Snap) -> Unit)? = null
    /**
     * Receives (code, local_id, notify_id) and starts as a no-op until a setter replaces it; a
     * failed request reports code -1 with notify_id 0.
     */
    private var createSnapFinished: (Int, Long, Long) -> Unit = { _, _, _ -> }
    /**
     * Receives (code, local_id) when the server answered but isError flagged the response.
     */
    private var createSnapFail: (Int, Long) -> Unit = { _, _ -> }
    /**
     * Always invoked through DateUtils.runOnMain, because upload results arrive on an io thread.
     */
    private var snapSentCallback: (Snap) -> Unit = {}

    // this sender's requests and uploads, until clear()
    private val disposables = CompositeDisposable()

    private fun addToDisposables(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Disposes this sender's requests and uploads; its screen calls this when destroyed. */
    fun clear() {
        // clear rather than dispose keeps the container usable, so later uploadAndSend calls are
        // still tracked.
        disposables.clear()
    }

    companion object {
        private fun saveToDb(snap: Snap) {
            //保存到本地数据库
            val snapDao = DbManager.getInstance().daoSession.snapDao
            // The stored row is keyed by local_id while the snap still has no id.
            if (snap.id == 0L) {
                snap.id = snap.local_id
            }
            snapDao.insertOrReplace(snap)
        }
    }

    private fun createSnapOnServer(snap: Snap) {
        // Each supported type maps to its own create call, and every call passes local_id. Types
        // without a branch yield null, and the method returns without sending a request or calling
        // back.
        val request = when (snap.type) {
            1 -> BolleyApplication.getApplicationInstance().systemChatApi()
                .createTextSnap(snap.type, snap.text_content, snap.local_id)
            2 -> BolleyApplication.getApplicationInstance().systemChatApi()
                .createImageSnap(snap.type, snap.img_id, snap.local_id)
            0 -> BolleyApplication.getApplicationInstance().systemChatApi()
                .createVideoSnap(snap.type, snap.video_id, snap.local_id)
            5 -> BolleyApplication.getApplicationInstance().systemChatApi()
                .createVoiceSnap(snap.type, snap.voice_id, snap.local_id)
            // Reads four fields of snap.location, so a type 10 snap must carry a location.
            10 -> BolleyApplication.getApplicationInstance().systemChatApi()
                .createLocationSnap(
                    snap.type,
                    snap.location.name,
                    snap.location.address,
                    snap.location.latitude,
                    snap.location.longitude,
                    snap.local_id
                )
            9 -> BolleyApplication.getApplicationInstance().systemChatApi()
                .createEmojiSnap(snap.type, snap.img_id, snap.local_id)
            else -> null
        } ?: return

        // Results are observed on the main thread, even when this is reached from
        // SnapUploadObserver on an io thread, so the owner's callbacks run on main.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
            ApiCallback<CommonRsp<UserSysnotify>>() {
            override fun onSuccess(rsp: CommonRsp<UserSysnotify>) {
                if (!isError(rsp)) {
                    // The local_id read back from sys_notify lets the owner match the reply to its
                    // local snap.
                    val notify = rsp.data.sys_notify
                    createSnapFinished(
                        rsp.code,
                        notify.local_id,
                        notify.notify_id
                    )
                } else {
                    createSnapFail(rsp.code, snap.local_id)
                }
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                // Transport failures are reported through createSnapFinished, not createSnapFail,
                // with code -1 and notify id 0.
                createSnapFinished(-1, snap.local_id, 0L)
            }
        }).also { addToDisposables(it) }
    }

    inner class SnapUploadObserver(val snap: Snap) : UploadObserver() {
        override fun onUploadSuccess(result: UploadResult?) {
            // Runs on an io thread. A null result or file goes to onFailure, and types other than
            // 2, 0 and 8 are ignored.
            val info = result?.uploadedFile
            when (snap.type) {
                2 -> {
                    if (info != null) {
                        snap.img_id = info.id
                        snap.img_original_url = info.url
                        //上传成功，向服务器发送信息
                        createSnapOnServer(snap)
                    } else {
                        onFailure("no img info")
                    }
                }
                0 -> {
                    if (info != null) {
                        snap.video_id = info.id
                        createSnapOnServer(snap)
                    } else {
                        onFailure("no img info")
                    }
                }
                8 -> {
                    if (info != null) {
                        val uploadedImage: ImageInfo? =
                            snap.multi_images.firstOrNull { TextUtils.equals(it.img_url, result?.sourcePath) }
                        if (uploadedImage != null) {
                            uploadedImage.id = info.id
                            uploadedImage.img_url = info.url
                        }
                        // Any image with id <= 0 blocks sending. With three images, the first two
                        // results only update their image and notify progress, and the third
                        // result finds none left and sends.
                        val notUploaded: ImageInfo? = snap.multi_images.firstOrNull { it.id <= 0 }
                        if (notUploaded != null) {
                            // some images are still waiting for upload
                            DateUtils.runOnMain(Runnable { snapSentCallback(snap) })
                            return
                        }

                        //all images uploaded
                        //上传成功，向服务器发送信息
                        createSnapOnServer(snap)
                    } else {
                        onFailure("no img info")
                    }
                }
            }
        }

        override fun onFailure(msg: String?) {
            super.onFailure(msg)

            ToastUtils.showText(msg)

            // Status 2 is saved on the io thread, before the main-thread callback is posted, so
            // the stored row already holds it when the owner is notified.
            snap.snap_send_status = 2
            saveToDb(snap)
            DateUtils.runOnMain(Runnable { snapSentCallback(snap) })
        }
    }

    fun uploadAndSend(snap: Snap) {
        when (snap.type) {
            2 -> {
                // A positive img_id means the image already has a server id, so no upload is done.
                if (snap.img_id > 0) {
                    createSnapOnServer(snap)
                } else {
                    // Observing on io keeps SnapUploadObserver's work, including saveToDb, off the
                    // main thread.
                    QiniuUploadHelper.uploadImage(snap.img_original_url).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(SnapUploadObserver(snap)).also { addToDisposables(it) }
                }
            }
            0 -> {
                if (snap.video_id > 0) {
                    createSnapOnServer(snap)
                } else {
                    QiniuUploadHelper.uploadVideo(snap.play_url).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(SnapUploadObserver(snap)).also { addToDisposables(it) }
                }
            }
            8 -> {
                // An image counts as uploaded only if it has both a positive id and an http url.
                val notUploaded: ImageInfo? = snap.multi_images.firstOrNull { !(it.id > 0 && it.img_url.startsWith("http")) }
                if (notUploaded == null) {
                    createSnapOnServer(snap)
                    return
                }
                // Of three images, one with id 7 and an http url and two with id 0, only the two
                // local paths are collected.
                val filePaths: MutableList<String> = ArrayList()
                for (info in snap.multi_images) {
                    if (info.id > 0 && info.img_url.startsWith("http")) {
                        continue
                    }

                    filePaths.add(info.img_url)
                }
                // A single SnapUploadObserver serves every file in this batch and relies on
                // sourcePath to tell the results apart.
                QiniuUploadHelper.uploadImages(filePaths).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeWith(SnapUploadObserver(snap)).also { addToDisposables(it) }
            }
            else -> {
                // Nothing is uploaded for these types, so fields such as voice_id must already be
                // set before the call.
                createSnapOnServer(snap)
            }
        }
    }

    class SystemChatObserver : ApiCallback<CommonRsp<*>>() {
        /**
         * Only runs isError on the response; no data is kept or passed on.
         */
        override fun onSuccess(rsp: CommonRsp<*>) {
            isError(rsp)
        }
    }

    fun fetchSystemChat(snap: Snap) {
        val chatApi = BolleyApplication.getApplicationInstance().systemChatApi()
        // Requests the snap by its server id, so the snap must already have one. The result
        // reaches no callback.
        chatApi.fetchSnap(snap.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(SystemChatObserver()).also { addToDisposables(it) }
    }

    /**
     * Each setter replaces any earlier callback, so only the last one set is called.
     */
    fun setOnCreateLocalSnap(createLocalSnap: (Snap) -> Unit) {
        this.createLocalSnap = createLocalSnap
    }

    fun setOnCreateSnapFail(createSnapFail: (Int, Long) -> Unit) {
        this.createSnapFail = createSnapFail
    }

    fun setOnCreateSnapFinished(createSnapFinished: (Int, Long, Long) -> Unit) {
        this.createSnapFinished = createSnapFinished
    }

    fun setOnDeleteLocalSnap(deleteLocalSnap: (Snap) -> Unit) {
        this.deleteLocalSnap = deleteLocalSnap
    }
}
