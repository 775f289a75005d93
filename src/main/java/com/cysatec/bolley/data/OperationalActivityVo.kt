package com.cysatec.bolley.data

/**
 * One entry of operational_activity/list: an activity with its image and the page it opens; a
 * lottery also carries its prizes and the user's chances.
 */
data class OperationalActivityVo(var id: Long = 0,
                                 var img_url: String? = null,
                                 var link_url: String? = null,
                                 var icon_url: String? = null,
                                 var prizes: List<LotteryPrizeItem>? = null,
                                 var chances: Int = 0)
