package com.cysatec.bolley.socket.model

/** A chat's history was cleared in the database. */
class SnapClearSyncDone
