/*
 * Owns one TCP connection, opened again on demand, and matches replies to requests through the
 * pending map keyed by seq. Writes run under the object's lock on an io thread, while a daemon
 * thread per socket reads lines and either completes a pending emitter or turns a push into an
 * event. connect must come first, since without a session every send fails; disconnect or a lost
 * socket fails every waiting request at once.
 */
package com.cysatec.bolley.socket

import com.auvchat.proto.club9.Club9Call
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.data.ChatCall
import com.cysatec.bolley.data.ChatCallMatchPSH
import com.cysatec.bolley.data.OnlineStatus
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.event.BolleyEventAppOverdueSession
import com.cysatec.bolley.data.event.BolleyEventOnlineStatusSync
import com.cysatec.bolley.data.event.BolleyEventRatePsh
import com.cysatec.bolley.socket.rsp.SocketRsp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.AppConfig
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The long connection to the server: JSON lines over TCP. A request {"seq","cmd","body"} gets the
 * reply with the same seq ({"seq","cmd","code","msg","body"}); lines with seq 0 are pushes, posted
 * as events on the app's event bus. The first line after connecting authenticates with the session.
 *
 * Online status also goes over it: the users on screen are subscribed, their statuses are kept as
 * the server pushes them, and each change is posted as BolleyEventOnlineStatusSync. It also tells
 * the server whose chat is open, so that chat's messages are not counted unread.
 */
object SocketManager {
    private val gson = Gson()
    /**
     * Shared by requests and the auth line, so every seq is unique and positive; replies carry it
     * back, and 0 marks a push.
     */
    private val seq = AtomicLong()
    /**
     * Filled before a line is written and emptied by the reply, by disposal or by closeSocket, so
     * a reply arriving after a timeout finds nothing and is dropped.
     */
    private val pending = ConcurrentHashMap<Long, ObservableEmitter<SocketRsp>>()
    /**
     * Written from the reader thread and read from screens, hence a concurrent map; a uid never
     * pushed returns null.
     */
    private val statuses = ConcurrentHashMap<Long, OnlineStatus>()

    private var session: String? = null
    private var socket: Socket? = null
    private var writer: BufferedWriter? = null

    /** Remembers the session and connects in the background. */
    fun connect(session: String) {
        // Disconnecting first closes any old socket and fails its waiting requests before the new
        // session is kept.
        disconnect()
        this.session = session
        Schedulers.io().scheduleDirect {
            try {
                ensureConnected()
            } catch (e: IOException) {
                // The next request tries again.
            }
        }
    }

    /** Drops the connection; nothing is sent until the next connect. */
    @Synchronized
    fun disconnect() {
        session = null
        closeSocket()
    }

    /**
     * True once a socket is opened, even before the auth reply comes back.
     */
    fun isConnected(): Boolean = socket != null

    /** Sends one command; the Observable gives its reply, or an error when the line is lost. */
    fun request(cmd: String, body: Any? = null): Observable<SocketRsp> {
        return Observable.create { emitter: ObservableEmitter<SocketRsp> ->
            val id = seq.incrementAndGet()
            // Registered before sending, because the reader thread may see the reply before send
            // returns.
            pending[id] = emitter
            // The 10 second timeout disposes this emitter, and the cancellable then drops its
            // entry.
            emitter.setCancellable { pending.remove(id) }
            try {
                send(id, cmd, body)
            } catch (e: IOException) {
                pending.remove(id)
                // tryOnError, as closeSocket may already have failed this emitter when the write
                // broke.
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS)
    }

    fun subscribeOnlineStatus(uids: List<Long>) {
        if (uids.isNotEmpty()) {
            send("online.subscribe", mapOf("uids" to uids))
        }
    }

    fun unsubscribeOnlineStatus(uids: List<Long>) {
        if (uids.isNotEmpty()) {
            send("online.unsubscribe", mapOf("uids" to uids))
        }
    }

    fun requestOnlineStatus(uid: Long) {
        send("online.request", mapOf("uid" to uid))
    }

    fun setActiveChatUid(uid: Long) {
        send("chat.active", mapOf("uid" to uid))
    }

    fun getOnlineStatus(uid: Long): OnlineStatus? = statuses[uid]

    /** A pushed status: kept, then the screens redraw. */
    fun onStatusPush(body: JsonObject) {
        val status = gson.fromJson(body, OnlineStatus::class.java)
        statuses[status.uid] = status
        BolleyApplication.getEventBus().post(BolleyEventOnlineStatusSync())
    }

    private fun send(cmd: String, body: Any) {
        // Replies, timeouts and errors of these commands are all ignored.
        request(cmd, body).subscribe({ }, { })
    }

    fun checkVideoCallReq(uid: Long): Observable<SocketRsp> = request("call.check", mapOf("uid" to uid))

    fun match(type: Int): Observable<SocketRsp> = request("call.match", mapOf("type" to type))

    fun cancelMatch(): Observable<SocketRsp> = request("call.cancelMatch")

    fun chatCallReq(id: Long, chatId: Long, media: Int, opt: Int, subscriberId: Long, sourceType: Int = 0, sourceId: Long = 0): Observable<SocketRsp> =
        request("call.req", mapOf("id" to id, "chatId" to chatId, "media" to media, "opt" to opt, "subscriberId" to subscriberId,
            "sourceType" to sourceType, "sourceId" to sourceId))

    fun callReport(id: Long, chatId: Long, type: Int, status: Int, reason: Int): Observable<SocketRsp> =
        request("call.report", mapOf("id" to id, "chatId" to chatId, "type" to type, "status" to status, "reason" to reason))

    @Synchronized
    private fun send(id: Long, cmd: String, body: Any?) {
        // The lock covers connecting and writing, so two requests never open two sockets or
        // interleave their lines.
        ensureConnected()
        val line = JsonObject()
        line.addProperty("seq", id)
        line.addProperty("cmd", cmd)
        // A null body goes out as an empty object, never as JSON null.
        line.add("body", gson.toJsonTree(body ?: JsonObject()))
        try {
            writer!!.write(line.toString())
            writer!!.newLine()
            writer!!.flush()
        } catch (e: IOException) {
            // A broken write drops the socket so the next send reconnects, then rethrows to fail
            // this request.
            closeSocket()
            throw e
        }
    }

    @Synchronized
    private fun ensureConnected() {
        if (socket != null) {
            return
        }
        // Without a session, after disconnect or before connect, this throws and the request
        // fails.
        val currentSession = session ?: throw IOException("not logged in")
        val newSocket = Socket()
        newSocket.connect(InetSocketAddress(AppConfig.socketHost(), AppConfig.socketPort()), 10000)
        socket = newSocket
        writer = BufferedWriter(OutputStreamWriter(newSocket.getOutputStream(), Charsets.UTF_8))
        val auth = JsonObject()
        // The auth line takes a seq but no pending entry, so its reply is handled only by the code
        // check in readLoop.
        auth.addProperty("seq", seq.incrementAndGet())
        auth.addProperty("cmd", "auth")
        val body = JsonObject()
        body.addProperty("session", currentSession)
        auth.add("body", body)
        writer!!.write(auth.toString())
        writer!!.newLine()
        writer!!.flush()
        // The reader starts after auth is written and is bound to this socket only; as a daemon it
        // does not keep the process alive.
        Thread({ readLoop(newSocket) }, "bolley-socket").apply { isDaemon = true }.start()
    }

    private fun readLoop(from: Socket) {
        try {
            val reader = BufferedReader(InputStreamReader(from.getInputStream(), Charsets.UTF_8))
            while (true) {
                val line = reader.readLine() ?: break
                val json = JsonParser.parseString(line).asJsonObject
                val id = json.get("seq")?.asLong ?: 0L
                val cmd = json.get("cmd")?.asString ?: ""
                val body = json.get("body")?.takeIf { it.isJsonObject }?.asJsonObject
                if (id > 0) {
                    val rsp = SocketRsp(cmd, json.get("code")?.asInt ?: 0, json.get("msg")?.asString ?: "", body)
                    // A failed auth, for example code 1, becomes a session.overdue push, so the
                    // app sees an overdue session.
                    if (cmd == "auth" && rsp.commonRsp.code != 0) {
                        handlePush("session.overdue", JsonObject())
                    }
                    // Replies to auth or to requests already timed out find no emitter and are
                    // dropped.
                    pending.remove(id)?.let {
                        it.onNext(rsp)
                        it.onComplete()
                    }
                } else {
                    handlePush(cmd, body ?: JsonObject())
                }
            }
        } catch (e: Exception) {
            // The connection is gone; waiting requests fail below.
        }
        // Any exception, including a line that is not a JSON object, ends reading. Only a socket
        // that is still current is closed, so a reader ending after a reconnect leaves the new
        // connection and its requests alone.
        synchronized(this) {
            if (socket === from) {
                closeSocket()
            }
        }
    }

    private fun handlePush(cmd: String, body: JsonObject) {
        // Runs on the reader thread, so ChatSync's database writes happen there and events are
        // posted from it. online.status posts its own event and yields null; unknown commands and
        // a call.match whose ChatCall comes out null post nothing, and a missing match_user
        // becomes an empty User.
        val event: Any? = when (cmd) {
            "session.overdue" -> BolleyEventAppOverdueSession()
            "online.status" -> { onStatusPush(body); null }
            "rate.app" -> BolleyEventRatePsh()
            "call" -> ChatCall.fromProtoObj(gson.fromJson(body.get("call"), Club9Call.ChatCall::class.java))
            "call.match" -> ChatCall.fromProtoObj(gson.fromJson(body.get("call"), Club9Call.ChatCall::class.java))
                ?.let { ChatCallMatchPSH(it, gson.fromJson(body.get("match_user"), User::class.java) ?: User()) }
            "snap.new" -> ChatSync.onSnapPush(body)
            "snap.clear" -> ChatSync.onSnapClearPush(body)
            "chatbox.sync" -> ChatSync.onChatBoxPush(body)
            "activity.notify" -> ChatSync.onActivityPush(body)
            "sys_notify.new" -> ChatSync.onSysNotifyPush(body)
            else -> null
        }
        event?.let { BolleyApplication.getEventBus().post(it) }
    }

    private fun closeSocket() {
        try {
            socket?.close()
        } catch (e: IOException) {
        }
        socket = null
        writer = null
        // Copied before clearing so no emitter is lost, then failed with tryOnError since some may
        // already be disposed.
        val lost = pending.values.toList()
        pending.clear()
        lost.forEach { it.tryOnError(IOException("socket closed")) }
    }
}
