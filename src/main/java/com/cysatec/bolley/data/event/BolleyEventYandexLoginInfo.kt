/*
 * Holds the Yandex login outcome posted as an event; each field starts at zero or null until set.
 */
package com.cysatec.bolley.data.event

/**
 * The result of the Yandex web login: ack 0 with access_token on success, ack 2 with the
 * access_denied text when the user refused.
 */
class BolleyEventYandexLoginInfo {
    var ack: Int = 0
    var access_token: String? = null
    var access_denied: String? = null
}
