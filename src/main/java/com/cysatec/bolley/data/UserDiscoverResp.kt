/*
 * Nested like the JSON answer; discover_detail and its parts are null when absent.
 */
package com.cysatec.bolley.data

/**
 * The answer of user_skill/discover_detail: a user's profile and their photos and videos.
 */
data class UserDiscoverResp(var discover_detail: DiscoverDetail? = null) {
    data class DiscoverDetail(var user: User? = null,
                              var pic_video_list: List<UserMedia>? = null)
}
