package com.cysatec.bolley.data.event

/**
 * Asks the screen in front to open the activity of className.
 */
class BolleyEventRestartAc(val className: Class<*>)
