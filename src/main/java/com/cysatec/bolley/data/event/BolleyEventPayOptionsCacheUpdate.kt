package com.cysatec.bolley.data.event

/**
 * The cached pay options were reloaded.
 */
class BolleyEventPayOptionsCacheUpdate
