package com.cysatec.bolley.data

/**
 * One banner of the discover page: its image and the page it opens.
 */
data class BannerDetailData(var img_url: String? = null,
                            var link_url: String? = null)
