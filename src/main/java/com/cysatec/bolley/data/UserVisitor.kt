package com.cysatec.bolley.data

/**
 * One visitor of the user's profile (profile/list_guest).
 */
data class UserVisitor(var user: User? = null)
