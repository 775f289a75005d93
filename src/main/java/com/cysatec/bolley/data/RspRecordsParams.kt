package com.cysatec.bolley.data

/**
 * One page of a list answer. page is the page returned; has_more says whether another follows.
 */
data class RspRecordsParams<T>(var records: List<T>? = null,
                               var has_more: Boolean = false,
                               var page: Int = 0)
