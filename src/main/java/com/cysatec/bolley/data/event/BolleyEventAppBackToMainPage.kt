package com.cysatec.bolley.data.event

/**
 * Asks every screen above the main page to close.
 */
class BolleyEventAppBackToMainPage
