package com.cysatec.bolley.data

/**
 * An order kept for the batch payment check: its id, when it was made (milliseconds) and its pay
 * mode (kept as currency). The list of these is sent as the "orders" JSON of pay/batch_check.
 */
data class PayCheckOrder(var order_id: Long = 0,
                         var time: Long = 0,
                         var currency: Int = 0)
