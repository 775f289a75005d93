/*
 * Nested like the JSON body. data or data.img is null when the body lacks it.
 */
package com.cysatec.bolley.data

import com.cysatec.http.model.HttpImage

/**
 * The body the upload service answers a finished upload with: data.img is the stored file, its id
 * and URL on the server.
 */
data class UploadJsonResp(var data: Data? = null) {
    data class Data(var img: HttpImage? = null)
}
