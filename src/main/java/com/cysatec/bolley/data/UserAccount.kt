package com.cysatec.bolley.data

/**
 * One wallet account of the user: type 1 is the coin balance, type 3 the earnings.
 */
data class UserAccount(var type: Int = 0,
                       var amount: Float = 0f)
