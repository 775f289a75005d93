/*
 * Converts the proto match answer into this class field for field, and gives null when the answer
 * is null.
 */
package com.cysatec.bolley.data

import com.auvchat.proto.club9.Club9Call

/**
 * The answer to a match request: avatars of users who are matching too, and how many wait.
 */
data class ChatCallMatchRsp(var randomAvatars: List<String>? = null,
                            var waitCount: Int = 0) {
    companion object {
        @JvmStatic
        fun fromProtoObj(rsp: Club9Call.ChatCallMatchRsp?): ChatCallMatchRsp? {
            if (rsp == null) return null
            return ChatCallMatchRsp(rsp.random_avatars, rsp.wait_count)
        }
    }
}
