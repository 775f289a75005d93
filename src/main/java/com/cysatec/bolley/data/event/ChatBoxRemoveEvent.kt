package com.cysatec.bolley.data.event

import com.cysatec.bolley.data.ChatBox

/**
 * A chat box was left (blocked or reported); the chat list removes it.
 */
class ChatBoxRemoveEvent(val chatbox: ChatBox)
