/*
 * Sends call reports and call ends over SocketManager without waiting: each request is subscribed
 * with empty handlers, so its result and any error are dropped.
 */
package com.cysatec.bolley.base

import com.cysatec.bolley.socket.SocketManager

/** Tells the server how a call went: a log entry, and the end of a call (call request opt 4). */
object CallLogHelper {

    @JvmStatic
    @JvmOverloads
    fun report(id: Long, chatId: Long, type: Int, status: Int, reason: Int = 0) {
        SocketManager.callReport(id, chatId, type, status, reason).subscribe({ }, { })
    }

    @JvmStatic
    fun endCall(id: Long) {
        // An id of 0 or below sends nothing.
        if (id > 0) {
            SocketManager.chatCallReq(id, 0, 0, 4, 0).subscribe({ }, { })
        }
    }
}
