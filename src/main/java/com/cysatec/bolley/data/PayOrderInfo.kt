package com.cysatec.bolley.data

/**
 * A checked order: its id, what it bought (account_type 9 is VIP) and its price in the base
 * currency, which goes to revenue tracking.
 */
data class PayOrderInfo(var id: Long = 0,
                        var account_type: Int = 0,
                        var base_total_price: Double = 0.0,
                        var base_currency: String? = null)
