/*
 * Declares a screen that adds nothing to what BolleyActivity provides.
 */
package com.cysatec.bolley.ui.profile

import com.cysatec.bolley.base.BolleyActivity

class BolleyEditUserIntroActivity : BolleyActivity()
