package com.cysatec.bolley.data

import com.cysatec.http.model.HttpImage

/**
 * The answer of profile/random_avatars: avatars a new user can pick from.
 */
data class RandomAvatars(var avatars: List<HttpImage>? = null)
