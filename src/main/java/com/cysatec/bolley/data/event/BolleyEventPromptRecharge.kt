package com.cysatec.bolley.data.event

/**
 * Asks the screen in front to show the recharge offer; fromType says where the prompt came from.
 */
class BolleyEventPromptRecharge(val fromType: Int)
