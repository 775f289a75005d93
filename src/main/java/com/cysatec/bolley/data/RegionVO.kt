/*
 * Mutable data class for one home-screen region. region_code is non-null and defaults to the
 * no-region value.
 */
package com.cysatec.bolley.data

/**
 * A webcaster region of the home screen. region_code is sent as "regions" to webcasters/discover;
 * "" stands for no region. A vip_only region is open to VIP users only.
 */
data class RegionVO(var region_code: String = "",
                    var name: String? = null,
                    var vip_only: Boolean = false) {

    /**
     * Getter form of vip_only.
     */
    fun isVipOnly(): Boolean {
        return vip_only
    }
}
