package com.cysatec.bolley.data

import com.cysatec.http.model.CommonUser

/**
 * The answer of the profile edit calls: the user after the change.
 */
data class CommonUserResp(var user: CommonUser? = null)
