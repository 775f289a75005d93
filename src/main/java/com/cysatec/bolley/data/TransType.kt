package com.cysatec.bolley.data

/**
 * A kind of wallet record that the bill can be filtered by (trans_type).
 */
data class TransType(var type: Int = 0,
                     var name: String? = null)
