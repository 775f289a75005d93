/*
 * A screen whose only content is the recharge prompt. onCreate inflates the binding's layout and
 * at once asks the base activity to show the promotion dialog with the caller's fromType. start
 * packs the partner uid and fromType as the "uid" and "fromType" extras.
 */
package com.cysatec.bolley.ui.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.PromptRechargeBinding
import com.cysatec.bolley.base.BolleyActivity

/**
 * The recharge prompt as a screen of its own (for a call partner uid): it shows the recharge
 * dialog and closes with it.
 */
class BolleyPromptRechargeActivity : BolleyActivity() {
    private lateinit var binding: PromptRechargeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromptRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra reads as 0, the same default start uses.
        showPromotionDialog(intent.getIntExtra("fromType", 0))
    }

    companion object {
        fun start(context: Context, uid: Long, fromType: Int = 0) {
            context.startActivity(Intent(context, BolleyPromptRechargeActivity::class.java)
                .putExtra("uid", uid)
                .putExtra("fromType", fromType))
        }
    }
}
