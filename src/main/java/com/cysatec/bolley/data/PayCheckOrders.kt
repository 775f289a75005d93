package com.cysatec.bolley.data

/**
 * The orders waiting for the batch payment check, by order id. Stored as JSON in the user
 * preferences.
 */
data class PayCheckOrders(var orders: MutableMap<Long, PayCheckOrder> = HashMap())
