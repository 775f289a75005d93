/*
 * Wraps each chat command as one socket request whose Observable emits the server's reply, or
 * errors on the request timeout or a lost connection.
 */
package com.cysatec.bolley.socket

import com.cysatec.bolley.data.Snap
import com.cysatec.bolley.socket.rsp.SocketRsp
import io.reactivex.Observable

/**
 * The chat commands of the socket (names in the stand-in server's Wire.java).
 */
object ChatSocketApi {
    fun sendCreateSnapReq(snap: Snap): Observable<SocketRsp> = SocketManager.request("snap.create", mapOf("snap" to snap))

    fun sendRemoveSnapReq(snapId: Long): Observable<SocketRsp> = SocketManager.request("snap.remove", mapOf("snapId" to snapId))

    fun markRead(chatBoxId: Long): Observable<SocketRsp> = SocketManager.request("chatbox.read", mapOf("chatBoxId" to chatBoxId))

    fun getChatBoxes(ids: List<Long>): Observable<SocketRsp> = SocketManager.request("chatbox.list", mapOf("ids" to ids))

    /**
     * Shares the chatbox.detail command with getChatBoxDetail; the server tells them apart by the
     * body key, uid here and chatBoxId there.
     */
    fun getUserChatBox(uid: Long): Observable<SocketRsp> = SocketManager.request("chatbox.detail", mapOf("uid" to uid))

    fun getChatBoxDetail(chatBoxId: Long): Observable<SocketRsp> = SocketManager.request("chatbox.detail", mapOf("chatBoxId" to chatBoxId))
}
