package com.cysatec.bolley.ui.chat

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.auvchat.proto.im.AuvSnap
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.QiniuUploadHelper
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.runBg
import com.cysatec.bolley.base.runOnMain
import com.cysatec.bolley.data.ChatImageMessage
import com.cysatec.bolley.data.ChatVideoMessage
import com.cysatec.bolley.data.ChatVoiceMessage
import com.cysatec.bolley.data.ImageInfo
import com.cysatec.bolley.data.Location
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.data.event.BolleyEventIMFreeUpdate
import com.cysatec.bolley.data.event.BolleyEventNeedVip
import com.cysatec.bolley.greendao.ChatBoxDao
import com.cysatec.bolley.greendao.SnapDao
import com.cysatec.bolley.socket.ChatSocketApi
import com.cysatec.bolley.socket.SnapStorage
import com.cysatec.bolley.socket.rsp.SocketCommonObserver
import com.cysatec.bolley.socket.rsp.SocketRsp
import db.DbManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Comparator
import upload.UploadObserver
import upload.UploadResult
import utils.newLocalId
import utils.toast

class ChatSnapManager {

    private var createSnapFailCallback: (Int, Long) -> Unit = { _, _ -> }
    private var createSnapFinishedCallback: (code: Int, localId: Long, snapId: Long) -> Unit = { _, _, _ -> }
    private var createLocalSnapCallback: (Snap) -> Unit = {}
    private var onSnapDataUpdateCallback: (Snap) -> Unit = {}
    private var deleteLocalSnapCallback: ((Snap) -> Unit)? = null
    /**
     * The fail and delete callbacks are not reset here and keep their last value.
     */
    private fun resetCallbacks() {
        createLocalSnapCallback = {}
        createSnapFinishedCallback = { _, _, _ -> }
        onSnapDataUpdateCallback = {}
    }

    fun reset() {
        resetCallbacks()
    }

    /**
     * Stored as a draft without any server request.
     */
    fun saveDraftSnap(chatboxId: Long, type: Int, vararg params: Any) {
        SnapStorage.save(buildSnap(chatboxId, type, *params))
    }

    // Uploads the media of a snap and creates the snap once everything is on the server
    open inner class SnapImageUploadObserver constructor(val snap: Snap) :
            UploadObserver() {

        override fun onFailure(msg: String?) {
            super.onFailure(msg)

            // 2 is the status every failure path writes. Success writes 0.
            snap.snap_send_status = 2
            saveSnap(snap)
            runOnMain {
                msg.toast()
                onSnapDataUpdateCallback(snap)
            }
        }

        /**
         * Uploads are observed on an io thread, so UI callbacks are posted with runOnMain.
         */
        override fun onUploadSuccess(result: UploadResult?) {
            when (snap.type) {
                2 -> {
                    if (result != null && result.getUploadedFile() != null) {
                        snap.img_id = result.getUploadedFile().id
                        snap.img_original_url = result.getUploadedFile().url
                        SnapStorage.save(snap)
                        requestCreateSnap(snap)
                    } else {
                        onFailure("no img info")
                    }

                }
                0 -> {
                    if (result != null && result.getUploadedFile() != null) {
                        snap.video_id = result.getUploadedFile().id
                        SnapStorage.save(snap)
                        requestCreateSnap(snap)

                    } else {
                        onFailure("no img info")
                    }
                }
                8 -> {
                    if (result != null && result.getUploadedFile() != null) {
                        // For type 8 this runs once per uploaded file. The file is matched back by
                        // local path, because img_url still holds the local path until this block
                        // swaps in the remote url.
                        var remoteInfo = snap.multi_images.find {
                            TextUtils.equals(it.img_url, result.getSourcePath())
                        }
                        remoteInfo?.apply {
                            remoteInfo.id = result.getUploadedFile().id
                            remoteInfo.img_url = result.getUploadedFile().url

                        }
                        SnapStorage.save(snap)
                        // The snap is created only when every image has a positive id. Until then
                        // the UI just gets a progress update.
                        val notUploaded = snap.multi_images.find {
                            it.id <= 0L
                        }
                        if (notUploaded == null) {
                            requestCreateSnap(snap)
                        } else {
                            runOnMain {
                                onSnapDataUpdateCallback(snap)
                            }
                        }
                    } else {
                        onFailure("no img info")
                    }
                }
            }
        }
    }


    fun deleteSnap(snap: Snap) {
        // Only the server request is sent; the local row is not touched here.
        val disposable = ChatSocketApi.sendRemoveSnapReq(snap.id)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        // the response is not used
                    }
                })
        addDisposable(disposable)
    }

    fun setCreateLocalSnap(createLocalSnap: ((Snap) -> Unit)) {
        this.createLocalSnapCallback = createLocalSnap
    }

    fun setCreateSnapFail(createSnapFail: (code: Int, localId: Long) -> Unit) {
        this.createSnapFailCallback = createSnapFail
    }

    fun setCreateSnapFinished(createSnapFinished: (code: Int, localId: Long, snapId: Long) -> Unit) {
        this.createSnapFinishedCallback = createSnapFinished
    }

    fun setDeleteLocalSnap(deleteLocalSnap: (Snap) -> Unit) {
        this.deleteLocalSnapCallback = deleteLocalSnap
    }

    fun setOnSnapDataUpdate(onSnapDataUpdate: (Snap) -> Unit) {
        this.onSnapDataUpdateCallback = onSnapDataUpdate
    }

    fun getCreateLocalSnap(): (Snap) -> Unit {
        return createLocalSnapCallback
    }

    /**
     * Emits at most one draft and completes empty when the chat box has none.
     */
    fun observeDraftSnap(chatboxId: Long): Observable<Snap> {
        return Observable.create<Snap> {
            val snap = queryDraftSnap(chatboxId)
            snap?.apply {
                it.onNext(this)
            }
            it.onComplete()
        }
    }

    fun loadSnapList(chatboxId: Long, lastTime: Long, size: Int, callback: (List<Snap>?) -> Unit) {
        val disposable = Observable.create<List<Snap>?> { emitter ->
            val queryBuilder = DbManager.getInstance().getDaoSession().snapDao.queryBuilder()
            // A null is_draft counts as not a draft, the same as 0.
            val notDraft = queryBuilder.or(SnapDao.Properties.Is_draft.isNull(),
                    SnapDao.Properties.Is_draft.eq(0))
            // Takes the `size` newest non-draft snaps older than lastTime, then re-sorts them
            // ascending. For example, times 1..10, lastTime 8 and size 3 select 7, 6, 5 and return
            // 5, 6, 7. The sort is stable, so equal times keep the id-descending order.
            val newestFirst = queryBuilder
                    .where(SnapDao.Properties.Chatbox_id.eq(chatboxId),
                            SnapDao.Properties.Create_time.lt(lastTime),
                            notDraft)
                    .limit(size)
                    .orderDesc(SnapDao.Properties.Create_time)
                    .orderDesc(SnapDao.Properties.Id)
                    .build()
                    .list()
            // order Desc
            // asc
            val oldestFirst = newestFirst.sortedWith(Comparator { o1, o2 -> compareValues(o1.create_time, o2.create_time) })

            emitter.onNext(oldestFirst)
            emitter.onComplete()

        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    callback(it)
                }
        addDisposable(disposable)
    }


    fun sendSnap(snap: Snap) {

        // 先上传图片，再创建snap
        // 图片上传的

        when (snap.type) {
            0 -> {
                // A video that already has a server id skips the upload on resend.
                if (snap.video_id > 0) {
                    requestCreateSnap(snap)
                } else {
                    val disposable = QiniuUploadHelper.uploadVideo(snap.play_url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribeWith(SnapImageUploadObserver(snap))
                    addDisposable(disposable)
                }
            }
            2 -> {
                // The image is already uploaded, so the snap is created directly.
                if (snap.img_id > 0) {
                    //直接创建snap
                    requestCreateSnap(snap)
                } else {
                    val disposable = QiniuUploadHelper.uploadImage(snap.img_original_url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribeWith(SnapImageUploadObserver(snap))
                    addDisposable(disposable)
                }

            }
            8 -> {
                val hasNoUploaded = snap.multi_images.find {
                    // An image counts as uploaded only with both a positive id and an http url.
                    // Anything else is uploaded again on resend.
                    !(it.id > 0L && it.img_url.startsWith("http"))
                }

                if (hasNoUploaded == null) {
                    requestCreateSnap(snap)
                } else {
                    // Same test as above, so a resend uploads only the images that are still
                    // missing.
                    val needUploadList = snap.multi_images.filter {
                        !(it.id > 0L && it.img_url.startsWith("http"))
                    }.map {
                        it.img_url
                    }
                    val disposable = QiniuUploadHelper.uploadImages(needUploadList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribeWith(SnapImageUploadObserver(snap))
                    addDisposable(disposable)

                }
            }
            9 -> {
            }
            else -> requestCreateSnap(snap)
        }
    }

    fun requestCreateSnap(model: Snap) {

        val disposable = ChatSocketApi.sendCreateSnapReq(model)
                .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        val pb = resp.getRsp(AuvSnap.CreateSnapRsp::class.java)
                        if (pb != null && pb.code == 0) {
                            // The caller gets the local id the snap was shown under, before
                            // local_id is overwritten with the server's value below; moving this
                            // call after the assignment would break matching the pending entry.
                            createSnapFinishedCallback(pb.code, model.local_id, pb.snapId)
                            model.id = pb.snapId
                            model.local_id = pb.localId
                            model.snap_send_status = 0
                            // Only types 2, 0 and 1 update the free status, and only while it is 5
                            // or below.
                            if (AppPreferences.getImFreeStatus() <= 5 && (model.type == 2 || model.type == 0 || model.type == 1)) {
                                AppPreferences.setImFreeStatus(1)
                                BolleyApplication.getEventBus().post(BolleyEventIMFreeUpdate())
                            }
                        } else {
                            model.snap_send_status = 2
                            createSnapFailCallback(pb?.code ?: -1, model.local_id)
                            // Server code 150003 sets the free status to 10 and posts both the
                            // update and need-VIP events.
                            if (pb?.code == 150003) {
                                AppPreferences.setImFreeStatus(10)
                                BolleyApplication.getEventBus().post(BolleyEventIMFreeUpdate())
                                BolleyApplication.getEventBus().post(BolleyEventNeedVip())
                            }
                        }
                        // Saved in both branches, after the status has been set.
                        SnapStorage.save(model)

                    }

                    override fun onFailure(msg: String) {
                        super.onFailure(msg)
                        model.snap_send_status = 2
                        SnapStorage.save(model)
                        // A network failure is reported through the finished callback with code -1
                        // and snap id 0, not through the fail callback, so finished listeners must
                        // check the code.
                        createSnapFinishedCallback(-1, model.local_id, 0L)
                        R.string.bolley_string_network_error.toast()
                    }
                })
        addDisposable(disposable)
    }


    fun sendImageMessage(message: ChatImageMessage) {
        // An empty selection creates no snap.
        if (message.getImgPaths().size == 0) return

        val imgPathArr = message.getImgPaths().toTypedArray()

        val  snap: Snap = if (message.getImgPaths().size == 1) {
            // 0L must stay a Long: fillSnap casts params[0] to Long for type 2, and a plain 0
            // would be boxed as Int and fail that cast.
            buildLocalSnap(message.getChatboxId(), 2, 0L, message.getImgPaths().get(0))
        } else {
            buildLocalSnap(message.getChatboxId(), 8, *imgPathArr)
        }



        // The row is saved and shown before the upload starts, so the observer's later saves
        // update an existing entry.
        runBg {
            SnapStorage.save(snap)
            runOnMain {
                createLocalSnapCallback(snap)
            }
            val disposable = QiniuUploadHelper.uploadImages(message.getImgPaths())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeWith(SnapImageUploadObserver(snap))
            addDisposable(disposable)
        }


    }

    fun createAndSendSnap(chatboxId: Long, type: Int, replySnap: Any?, vararg params: Any) {
        // A replySnap that is not a Snap gives a plain, non-reply snap.
        val snap = if (replySnap is Snap) {
            buildReplySnap(chatboxId, replySnap, type, *params)
        } else {
            buildReplySnap(chatboxId, null, type, *params)
        }
        SnapStorage.save(snap)
        runOnMain {
            createLocalSnapCallback(snap)
        }

        requestCreateSnap(snap)
    }

    fun sendVideoMessage(message: ChatVideoMessage) {

        val snap = buildLocalSnap(message.getChatboxId(), 0, message)


        val disposable = QiniuUploadHelper.uploadVideo(message.getVideoPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failed upload marks the snap failed through the image uploads' observer.
                .subscribeWith(object : SnapImageUploadObserver(snap) {
                    override fun onUploadSuccess(result: UploadResult?) {
                        if (result?.getUploadedFile() == null) {
                            onFailure("no video info")
                            return
                        }
                        snap.video_id = result.getUploadedFile().id
                        requestCreateSnap(snap)
                    }

                    // The snap is saved and shown when the upload subscription starts, on the main
                    // thread, before any bytes are sent.
                    override fun onStart() {
                        super.onStart()
                        SnapStorage.save(snap)
                        createLocalSnapCallback(snap)
                    }
                })

        addDisposable(disposable)

    }


    companion object {
        /**
         * Shared by every ChatSnapManager instance. reset() clears only callbacks, so uploads and
         * requests keep running and later call whichever callbacks are set then.
         */
        private val disposables = CompositeDisposable()

        private fun addDisposable(disposable: Disposable) {
            disposables.add(disposable)
        }


        private fun saveSnap(snap: Snap) {
            val dao = DbManager.getInstance().getDaoSession().snapDao
            // A snap with no server id yet is stored under its local id.
            if (snap.id == 0L) {
                snap.id = snap.local_id
            }
            dao.insertOrReplace(snap)
        }

        private fun queryDraftSnap(chatboxId: Long): Snap? {
            val queryBuilder = DbManager.getInstance().getDaoSession().snapDao.queryBuilder()
            queryBuilder.where(SnapDao.Properties.Chatbox_id.eq(chatboxId),
                    SnapDao.Properties.Is_draft.eq(1))
                    .limit(1)
                    .build()

            return queryBuilder.unique()
        }

        /**
         * Emits one total and completes. It sums unread counts of unmuted type 0 and type 4 boxes
         * whose weight is not -1, skipping type 4 boxes with a public identity, and adds the extra
         * count from preferences.
         */
        fun unreadCountObservable(): Observable<Int> {
            return Observable.create<Int> {

                val queryBuilder = DbManager.getInstance().getDaoSession().chatBoxDao.queryBuilder()
                queryBuilder.where(ChatBoxDao.Properties.Weight.notEq(-1),
                        queryBuilder.or(ChatBoxDao.Properties.Type.eq(0), ChatBoxDao.Properties.Type.eq(4)),
                        ChatBoxDao.Properties.Muted.eq(false)


                )
                        .orderDesc(ChatBoxDao.Properties.Weight)
                        .orderDesc(ChatBoxDao.Properties.Update_time)

                var unReadCount = 0;
                queryBuilder.build().list()?.apply {
                    this.forEach {
                        if (it.type == 4) {
                            if (it.isPublicIdentity) {
                                // 不统计未读
                            } else {
                                unReadCount += it.unread_count
                            }
                        } else {
                            unReadCount += it.unread_count
                        }
                    }
                }
                unReadCount += AppPreferences.getExtraUnreadCount()

                // Only when nothing unread was counted, any unread muted one-to-one box turns the
                // result into -9527 instead of a count. Consumers must handle that value.
                if (unReadCount == 0) {
                    val queryBuilder = DbManager.getInstance().getDaoSession().chatBoxDao.queryBuilder()
                    queryBuilder.where(ChatBoxDao.Properties.Weight.notEq(-1),
                            ChatBoxDao.Properties.Type.eq(0),
                            ChatBoxDao.Properties.Muted.eq(true))

                            .build().list()?.apply {
                                this.forEach {
                                    if (it.unread_count > 0) {
                                        unReadCount = -9527
                                    }
                                }
                            }
                }
                it.onNext(unReadCount)
                it.onComplete()

            }
        }

        /**
         * Builds a draft (is_draft 1, status 0) that is only stored, never sent. buildReplySnap
         * and buildLocalSnap build sendable snaps (is_draft 0, status 1). In all three, id and
         * local_id start equal.
         */
        fun buildSnap(chatboxId: Long, type: Int, vararg params: Any): Snap {
            val user = BolleyApplication.getApplicationInstance().user
            val snap = Snap().apply {
                this.snap_send_status = 0
                this.id = newLocalId()
                this.local_id = this.id
                val avatarUrl = user.avatar_url
                val displayUserName = user.displayNameOrNickName


                this.chatbox_id = chatboxId
                this.ownerId = user.uid
                this.owner_name = user.displayNameOrNickName
                this.is_draft = 1

                fillSnap(this, type, *params)

                this.owner_head = avatarUrl
                this.owner_name = displayUserName
                this.create_time = System.currentTimeMillis()

            }
            return snap
        }

        // 专门用于回复
        fun buildReplySnap(chatboxId: Long, replySnap: Snap?, type: Int, vararg params: Any): Snap {
            val user = BolleyApplication.getApplicationInstance().user
            val snap = Snap().apply {
                this.snap_send_status = 1
                this.id = newLocalId()
                this.local_id = this.id

                val avatarUrl = user.avatar_url
                val displayUserName = user.displayNameOrNickName

                this.chatbox_id = chatboxId
                this.ownerId = user.uid
                this.owner_name = user.displayNameOrNickName
                this.is_draft = 0

                fillSnap(this, type, *params)

                this.owner_head = avatarUrl
                this.owner_name = displayUserName
                this.create_time = System.currentTimeMillis()
                if (replySnap != null) {
                    this.replied_snap_id = replySnap.id
                    this.replied_snap = replySnap
                }

            }
            return snap
        }

        fun buildLocalSnap(chatboxId: Long, type: Int, vararg params: Any): Snap {
            val user = BolleyApplication.getApplicationInstance().user
            val snap = Snap().apply {
                this.snap_send_status = 1
                this.id = newLocalId()
                this.local_id = this.id

                val avatarUrl = user.avatar_url
                val displayUserName = user.displayNameOrNickName

                this.chatbox_id = chatboxId
                this.ownerId = user.uid
                this.owner_name = user.displayNameOrNickName
                this.is_draft = 0

                fillSnap(this, type, *params)

                this.owner_head = avatarUrl
                this.owner_name = displayUserName
                this.create_time = System.currentTimeMillis()

            }
            return snap
        }

        /**
         * Params per type: 1 text; 2 Long id (0 if not uploaded) and path; 8 one image path per
         * param; 0 a ChatVideoMessage; 5 a ChatVoiceMessage; 6 a json String; 9 Long id, url, Int
         * width, Int height; 10 a Location. Wrong types throw ClassCastException, and missing
         * params throw an index error. An unknown type leaves snap.type unset.
         */
        private fun fillSnap(snap: Snap, type: Int, vararg params: Any) {
            when (type) {
                1 -> {

                    snap.type = 1
                    snap.text_content = params[0].toString()
                }
                2 -> {
                    // 图片原始路径
                    // id or 0  图片id
                    // 图片原始路径
                    snap.type = 2
                    snap.img_id = params[0] as Long


                    val text = params[1] as String
                    snap.img_original_url = text
                    // The local path is also kept as text_content.
                    snap.text_content = text

                    val imgSize = decodeImageSize(text)
                    snap.img_width = imgSize[0]
                    snap.img_height = imgSize[1]
                }
                8 -> {
                    snap.type = 8
                    val imgs = params.map {
                        val info = ImageInfo(it.toString())
                        val imgSize = decodeImageSize(info.img_url)
                        info.width = imgSize[0]
                        info.height = imgSize[1]
                        info
                    }
                    snap.multi_images = imgs
                }
                0 -> {
                    snap.type = 0
                    val video = params[0] as ChatVideoMessage
                    snap.cover_url = video.getVideoPath()
                    // The local video path serves as both cover and play url until the server
                    // returns real ones.
                    snap.play_url = video.getVideoPath()
                }
                5 -> {
                    // voice path
                    // voice id
                    snap.type = 5
                    val voice = params[0] as ChatVoiceMessage
                    snap.voice_url = voice.getVoicePath()
                    snap.voice_id = voice.getVoiceId()
                    snap.voice_duration = voice.getDuration()
                }
                6 -> {
                    // json
                    snap.type = 6
                    snap.setJson_content( params[0] as String)
                }

                9 -> {
                    // imgid
                    snap.type = 9
                    snap.img_id = params[0] as Long
                    snap.img_original_url = params[1] as String
                    snap.img_width = params[2] as Int
                    snap.img_height = params[3] as Int
                }

                10 -> {
                    snap.type = 10
                    snap.location = params[0] as Location
                }

            }
        }


        private fun decodeImageSize(imgPath: String): IntArray {
            val options = BitmapFactory.Options()
            // Reads only the header, so no bitmap memory is allocated. If the file can't be
            // decoded, outWidth and outHeight are -1.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgPath, options)
            val wh = IntArray(2)
            wh[0] = options.outWidth
            wh[1] = options.outHeight

            return wh
        }
    }


}
