package com.cysatec.bolley.data.event

/**
 * The free-message state of the chat changed.
 */
class BolleyEventIMFreeUpdate
