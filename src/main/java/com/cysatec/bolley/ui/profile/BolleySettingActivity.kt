package com.cysatec.bolley.ui.profile

import com.cysatec.bolley.base.BolleyActivity

/**
 * The settings screen.
 */
class BolleySettingActivity : BolleyActivity()
