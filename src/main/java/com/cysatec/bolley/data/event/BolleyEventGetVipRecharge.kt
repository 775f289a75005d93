package com.cysatec.bolley.data.event

/**
 * The user bought VIP through a recharge; locked content is shown again.
 */
class BolleyEventGetVipRecharge
