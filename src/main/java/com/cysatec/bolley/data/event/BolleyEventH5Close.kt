package com.cysatec.bolley.data.event

/**
 * The web page screen closed.
 */
class BolleyEventH5Close
