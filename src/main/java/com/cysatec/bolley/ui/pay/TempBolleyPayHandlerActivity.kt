package com.cysatec.bolley.ui.pay

import com.cysatec.bolley.base.BolleyActivity

class BolleyPayHandlerActivity : BolleyActivity()
