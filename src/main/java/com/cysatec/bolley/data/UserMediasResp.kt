package com.cysatec.bolley.data

/**
 * The answer of profile/pic_video_list: the signed-in user's photos and videos.
 */
data class UserMediasResp(var pic_video_list: List<UserMedia>? = null)
