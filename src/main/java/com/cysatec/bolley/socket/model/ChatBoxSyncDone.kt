package com.cysatec.bolley.socket.model

/** Chat boxes from the server were written to the database. */
class ChatBoxSyncDone
