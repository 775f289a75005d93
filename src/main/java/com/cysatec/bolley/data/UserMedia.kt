/*
 * One profile media entry; whichever nested object is non-null decides its kind.
 */
package com.cysatec.bolley.data

/**
 * One photo or video of a user's profile. An entry with image is a photo, one with video a video.
 */
data class UserMedia(var id: Long = 0,
                     var image: Image? = null,
                     var video: Video? = null) {

    /**
     * The two checks are independent: both are false when neither image nor video is set, and both
     * are true when both are.
     */
    val isImage: Boolean
        get() = image != null

    val isVideo: Boolean
        get() = video != null

    data class Image(var img_url: String? = null,
                     var width: Int = 0,
                     var height: Int = 0)

    data class Video(var video_url: String? = null,
                     var cover_url: String? = null,
                     var width: Int = 0,
                     var height: Int = 0)
}
