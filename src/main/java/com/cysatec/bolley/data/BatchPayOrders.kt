package com.cysatec.bolley.data

/**
 * The answer of pay/batch_check: one result per checked order.
 */
data class BatchPayOrders(var orders: List<BatchPayCheckInfo>? = null)
