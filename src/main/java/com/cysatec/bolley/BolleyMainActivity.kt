package com.cysatec.bolley

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.MainActivityBinding
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.ui.chat.DialogueFragment
import com.cysatec.bolley.ui.login.BolleyLoginActivity

/**
 * The launcher and main screen. Without a stored session it hands over to the login screen.
 */
class BolleyMainActivity : BolleyActivity() {
    lateinit var binding: MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!BolleyApplication.getApplicationInstance().isLoggedIn()) {
            startActivity(Intent(this, BolleyLoginActivity::class.java))
            finish()
            return
        }
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment = DialogueFragment()
        }
    }

    fun isAnyPanelShowing(): Boolean = activityListeners.isNotEmpty()
}
