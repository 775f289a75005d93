package com.cysatec.bolley.data.event

/**
 * The user became VIP.
 */
class BolleyEventVIPSuccess
