package com.cysatec.bolley.data

import java.io.Serializable

/**
 * A featured collection of webcasters, opened in its own screen (passed there as an extra).
 * feature_id is what webcasters/feature_users takes.
 */
data class CollectAnchorData(var feature_id: Long = 0,
                             var title: String? = null) : Serializable
