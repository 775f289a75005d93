package com.cysatec.bolley.data

/**
 * The answer of wallet/accounts.
 */
data class UserAccountList(var accounts: List<UserAccount>? = null)
