package com.cysatec.bolley.data

/**
 * The answer of live/gifts: the gifts that can be sent.
 */
data class GiftsResp(var gifts: List<UserGift>? = null)
