package com.cysatec.bolley.data

/**
 * The answer of wallet/account: the account of the asked type.
 */
data class UserAccountResp(var account: UserAccount? = null)
