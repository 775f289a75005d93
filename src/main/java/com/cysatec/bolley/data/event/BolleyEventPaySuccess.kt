package com.cysatec.bolley.data.event

/**
 * A payment was confirmed.
 */
class BolleyEventPaySuccess
