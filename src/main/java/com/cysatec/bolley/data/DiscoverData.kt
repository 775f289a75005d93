package com.cysatec.bolley.data

/**
 * One row of the discover list. Only type 1 rows carry a user.
 */
data class DiscoverData(var user: User? = null,
                        var type: Int = 1)
