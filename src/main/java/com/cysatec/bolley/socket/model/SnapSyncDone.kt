/*
 * Carries a sync result as three maps keyed by chat box id, and each getter returns an empty list
 * for a chat box with no entry, so callers never need a null check.
 */
package com.cysatec.bolley.socket.model

import com.cysatec.bolley.data.Snap

/**
 * Snaps the socket has written to the database, by chat box: added, changed and removed.
 */
class SnapSyncDone(
    private val added: Map<Long, List<Snap>> = emptyMap(),
    private val updated: Map<Long, List<Snap>> = emptyMap(),
    private val deleted: Map<Long, List<Snap>> = emptyMap()
) {
    fun getAddList(chatboxId: Long): List<Snap> = added[chatboxId] ?: emptyList()

    fun getUpdateList(chatboxId: Long): List<Snap> = updated[chatboxId] ?: emptyList()

    fun getDeleteList(chatboxId: Long): List<Snap> = deleted[chatboxId] ?: emptyList()
}
