package com.cysatec.bolley.data.event

/**
 * The server asks the app to show the rating dialog.
 */
class BolleyEventRatePsh
