package com.cysatec.bolley.data

/**
 * A received gift in the list of profile/gifts: its icon and how many were received.
 */
data class ProfileGift(var icon: String? = null,
                       var total_count: Int = 0)
