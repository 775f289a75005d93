package com.cysatec.bolley.data.event

/**
 * The experience card dialog closed; screens check the coupons again.
 */
class BolleyEventExperienceCard
