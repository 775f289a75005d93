package com.cysatec.bolley.data

/**
 * One entry of operational_activity/list: an activity with its image and the page it opens.
 */
data class OperationalActivityVo(var id: Long = 0,
                                 var img_url: String? = null,
                                 var link_url: String? = null)
