package com.cysatec.bolley.data.event

/**
 * A follow changed; profile screens reload.
 */
class BolleyEventProfileFollowedChanged
