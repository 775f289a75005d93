package com.cysatec.bolley.data.event

/**
 * The signed-in user's photos changed.
 */
class BolleyEventUserPicsUpdate
