package com.cysatec.bolley.data.event

import com.cysatec.bolley.data.RegionVO

/**
 * The home screen picked another webcaster region.
 */
class BolleyEventRegionUpdate(val region: RegionVO)
