package com.cysatec.bolley.data

/**
 * The check result of one order: result 1 means paid.
 */
data class BatchPayCheckInfo(var result: Int = 0,
                             var order: PayOrderInfo? = null)
