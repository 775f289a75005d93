package com.cysatec.bolley.data

/**
 * One page of wallet records (paged by the last record id), with the record kinds of type U.
 */
data class RspRecordsBillParams<T, U>(var records: List<T> = emptyList(),
                                      var trans_types: List<U>? = null)
