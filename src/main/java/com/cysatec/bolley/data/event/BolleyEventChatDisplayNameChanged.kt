package com.cysatec.bolley.data.event

/**
 * The name shown for user uid in chats changed. changeType 0 means the name is now
 * newDisplayName (null falls back to the nickname). The follow screens post it with the new
 * follow state as changeType.
 */
class BolleyEventChatDisplayNameChanged(val changeType: Int,
                                        val uid: Long,
                                        val newDisplayName: String? = null)
