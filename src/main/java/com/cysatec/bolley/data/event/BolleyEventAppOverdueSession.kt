package com.cysatec.bolley.data.event

/**
 * The server said the session is no longer valid; the screen in front asks to log in again.
 */
class BolleyEventAppOverdueSession
