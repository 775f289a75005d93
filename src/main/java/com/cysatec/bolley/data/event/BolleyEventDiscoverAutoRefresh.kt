package com.cysatec.bolley.data.event

/**
 * The discover list should load its first page again.
 */
class BolleyEventDiscoverAutoRefresh
