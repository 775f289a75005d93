package com.cysatec.bolley.socket

import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.data.OnlineStatus
import com.cysatec.bolley.data.event.BolleyEventOnlineStatusSync
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Online status over the socket: the users on screen are subscribed, their statuses are kept as
 * the server pushes them, and each change is posted as BolleyEventOnlineStatusSync. Also tells the
 * server whose chat is open, so that chat's messages are not counted unread.
 */
class SocketManager2 private constructor() {
    private val gson = Gson()
    private val statuses = ConcurrentHashMap<Long, OnlineStatus>()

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
        SocketManager.request(cmd, body).subscribe({ }, { })
    }

    object Instance {
        private val manager = SocketManager2()

        @JvmStatic
        fun get(): SocketManager2 = manager
    }
}
