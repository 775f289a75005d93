package com.cysatec.bolley.data.event

/**
 * The user blocked or unblocked someone; lists reload.
 */
class BolleyEventBlockSync
