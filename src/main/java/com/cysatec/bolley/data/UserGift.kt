package com.cysatec.bolley.data

/**
 * A gift on a user's profile: its icon and how many were received.
 */
data class UserGift(var icon: String? = null,
                    var total_count: Int = 0)
