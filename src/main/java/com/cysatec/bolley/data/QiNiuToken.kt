package com.cysatec.bolley.data

/**
 * The answer of qiniu_token: the upload tokens for images, videos and voices, and when they expire
 * (milliseconds).
 */
data class QiNiuToken(var image_token: String? = null,
                      var video_token: String? = null,
                      var voice_token: String? = null,
                      var expire_time: Long = 0)
