package com.cysatec.bolley.data.event

/**
 * Sending a chat message needs VIP.
 */
class BolleyEventNeedVip
