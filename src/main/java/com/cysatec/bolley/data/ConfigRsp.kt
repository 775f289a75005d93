/*
 * Holds the config answer with its nested extensions. Both levels are null when the answer leaves
 * them out.
 */
package com.cysatec.bolley.data

/**
 * The answer of config: the server's settings for the app. extensions.contact_number is the
 * support phone number.
 */
data class ConfigRsp(var extensions: Extensions? = null) {
    data class Extensions(var contact_number: String? = null)
}
