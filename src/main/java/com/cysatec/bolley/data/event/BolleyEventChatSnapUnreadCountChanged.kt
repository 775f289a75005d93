package com.cysatec.bolley.data.event

/**
 * The unread count of chats changed; the chat list and badges reload.
 */
class BolleyEventChatSnapUnreadCountChanged
