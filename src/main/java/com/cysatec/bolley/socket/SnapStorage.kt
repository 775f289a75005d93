/*
 * Example: a snap with id 0 and local id 5 is stored under 5; its copy with id 900 and local id 5
 * deletes row 5 and is stored under 900.
 */
package com.cysatec.bolley.socket

import com.cysatec.bolley.data.Snap
import db.DbManager

/**
 * Writes snaps to the local database. A snap that got its server id is stored under it and its
 * row under the local id goes, so the message does not stand twice.
 */
object SnapStorage {
    fun save(snap: Snap) {
        val dao = DbManager.getInstance().daoSession.snapDao
        if (snap.id == 0L) {
            snap.id = snap.local_id
        }
        if (snap.local_id != 0L && snap.local_id != snap.id) {
            dao.deleteByKey(snap.local_id)
        }
        dao.insertOrReplace(snap)
    }
}
