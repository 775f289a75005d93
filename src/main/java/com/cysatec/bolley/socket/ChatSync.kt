/*
 * Turns chat pushes, handled on the socket's reader thread, into stored state and events: each
 * handler parses its body, writes to the database or preferences, and returns the object
 * SocketManager posts. Because the write finishes before the return, a screen reacting to the
 * event already finds the new data.
 */
package com.cysatec.bolley.socket

import com.auvchat.proto.club9.Club9Object
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.data.ChatBox
import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.socket.model.ActivityNotifyEvent
import com.cysatec.bolley.socket.model.ChatBoxSyncDone
import com.cysatec.bolley.socket.model.SnapClearSyncDone
import com.cysatec.bolley.socket.model.SnapSyncDone
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.cysatec.bolley.greendao.SnapDao
import db.DbManager
import store.ChatBoxStore

/**
 * The chat pushes of the socket: each is written to the database (or the preferences) first, then
 * the returned event is posted for the screens.
 */
object ChatSync {
    private val gson = Gson()

    /** snap.new {snap, chatbox}: a message from the partner. */
    fun onSnapPush(body: JsonObject): Any {
        val snap = gson.fromJson(body.get("snap"), Snap::class.java)
        // The chatbox is optional and saved only when it is a JSON object, before the snap, so the
        // conversation is stored when SnapSyncDone arrives.
        body.get("chatbox")?.takeIf { it.isJsonObject }?.let { ChatBoxStore.getInstance().save(gson.fromJson(it, ChatBox::class.java)) }
        SnapStorage.save(snap)
        // added maps the snap's chatbox id to a one-element list; a snap in box 7 gives {7:
        // [snap]}.
        return SnapSyncDone(added = mapOf(snap.chatbox_id to listOf(snap)))
    }

    /** snap.clear {chatBoxId}: the chat's history is gone. */
    fun onSnapClearPush(body: JsonObject): Any {
        val boxId = body.get("chatBoxId").asLong
        // Deletes the rows directly without detaching cached Snap objects from the session's
        // identity scope.
        DbManager.getInstance().daoSession.snapDao.queryBuilder()
            .where(SnapDao.Properties.Chatbox_id.eq(boxId)).buildDelete().executeDeleteWithoutDetachingEntities()
        return SnapClearSyncDone()
    }

    /** chatbox.sync {chatboxes:[..]}: boxes changed on the server. */
    fun onChatBoxPush(body: JsonObject): Any {
        val boxes: List<ChatBox> = gson.fromJson(body.get("chatboxes"), object : TypeToken<List<ChatBox>>() {}.type)
        DbManager.getInstance().saveChatBoxes(boxes)
        return ChatBoxSyncDone()
    }

    /** activity.notify {unread_count}: unread activity notices, counted into the unread total. */
    fun onActivityPush(body: JsonObject): Any {
        // A missing unread_count stores 0.
        AppPreferences.setExtraUnreadCount(body.get("unread_count")?.asInt ?: 0)
        return ActivityNotifyEvent()
    }

    /** sys_notify.new {title, show_title, unread_count, update_time}: a new system notice. */
    fun onSysNotifyPush(body: JsonObject): Any {
        // The whole body is stored as its JSON text; the returned empty SysNotify only signals the
        // change.
        AppPreferences.setSysNotifyLastInfo(body.toString())
        return Club9Object.SysNotify()
    }
}
