package com.cysatec.bolley.data.event

/**
 * The signed-in user's profile was reloaded.
 */
class BolleyEventProfileUserInfoChanged
