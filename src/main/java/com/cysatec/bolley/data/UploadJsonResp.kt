package com.cysatec.bolley.data

/**
 * The body the upload service answers a finished upload with: data.img is the file's URL and
 * data.id its id on the server.
 */
data class UploadJsonResp(var data: Data? = null) {
    data class Data(var id: Long = 0,
                    var img: String? = null)
}
