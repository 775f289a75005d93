/*
 * One wallet record as a mutable data class. All properties have defaults, so it can be built
 * empty.
 */
package com.cysatec.bolley.data

/**
 * One wallet record. amount is signed; create_time is in milliseconds. extend carries the gift
 * icon of a gift record and the length in seconds of a call record.
 */
data class UserAccountTrans(var id: Long = 0,
                            var info: String? = null,
                            var amount: Float = 0f,
                            var create_time: Long = 0,
                            var extend: Extend = Extend()) {

    /**
     * Each field applies only to some record kinds, so each defaults to empty.
     */
    data class Extend(var gift_icon: String? = null,
                      var duration: Int = 0)
}
