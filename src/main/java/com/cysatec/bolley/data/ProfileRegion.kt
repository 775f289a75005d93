package com.cysatec.bolley.data

/**
 * A country or region, as listed by profile/country_regions and as a user's country. letter is
 * the index letter of the list, code the dialling code; id is what profile/update_country takes.
 */
data class ProfileRegion(var id: Long = 0,
                         var name: String? = null,
                         var icon: String? = null,
                         var code: String? = null,
                         var letter: String? = null,
                         var popular: Boolean = false)
