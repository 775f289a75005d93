package com.cysatec.bolley.data

/**
 * The answer of profile/update_no_disturb: the setting afterwards (1 on, 0 off).
 */
data class DisturbResp(var no_disturb: Int = 0)
