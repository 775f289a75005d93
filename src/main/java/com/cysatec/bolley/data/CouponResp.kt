/*
 * Answers two coupon questions from the list. Both treat a null list as holding no coupons.
 */
package com.cysatec.bolley.data

/**
 * The answer of profile/coupons and profile/receive_coupon: the user's coupons.
 */
data class CouponResp(var coupons: List<Coupon>? = null) {

    /** A new experience card that has not been received yet, or null. */
    fun availableExperienceCard(): Coupon? {
        return coupons?.firstOrNull { it.type == 1 && it.status == 0 }
    }

    /** True while the user holds an experience card that is not used up. */
    fun hasChatCallExperienceCard(): Boolean {
        // Used cards (status 2) do not count, and the == true turns a null list into false.
        return coupons?.any { it.type == 1 && (it.status == 0 || it.status == 1) } == true
    }
}
