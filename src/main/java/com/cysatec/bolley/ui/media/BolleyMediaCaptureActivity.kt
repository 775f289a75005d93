package com.cysatec.bolley.ui.media

import com.cysatec.bolley.base.BolleyActivity

class BolleyMediaCaptureActivity : BolleyActivity()
