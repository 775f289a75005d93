package com.cysatec.bolley.data.event

/**
 * Online statuses were updated; visible rows redraw.
 */
class BolleyEventOnlineStatusSync
