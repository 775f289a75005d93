package com.cysatec.bolley.socket.model

/** The count of unread activity notices changed (kept as the extra unread count). */
class ActivityNotifyEvent
