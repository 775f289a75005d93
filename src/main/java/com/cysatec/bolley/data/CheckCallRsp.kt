/*
 * Converts the proto check answer into this class and tells whether the caller holds an experience
 * card. A null answer gives null.
 */
package com.cysatec.bolley.data

import com.auvchat.proto.club9.Club9Call

/**
 * Whether a call to a user may start: disturb 1 means the user does not take calls now; the call
 * needs balance >= chatPrice or an experience card.
 */
data class CheckCallRsp(var disturb: Int = 0,
                        var balance: Float = 0f,
                        var chatPrice: Float = 0f,
                        var experienceCard: Int = 0) {

    fun hasChatCallExperienceCard(): Boolean {
        // Any positive count means a card is held. Zero or a negative value does not.
        return experienceCard > 0
    }

    companion object {
        @JvmStatic
        fun fromProtoObj(rsp: Club9Call.CheckCallRsp?): CheckCallRsp? {
            if (rsp == null) return null
            return CheckCallRsp(rsp.disturb, rsp.balance, rsp.chat_price, rsp.experience_card)
        }
    }
}
