package com.cysatec.bolley.data

/**
 * The answer of configs/detail: the banners of a scene.
 */
data class ConfigsBannerResp(var bannerList: List<BannerDetailData>? = null)
