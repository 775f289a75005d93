/*
 * Takes an animation URL from its intent, downloads and decodes it with SVGAParser, and plays it
 * for a single loop. The screen closes when the animation finishes, when it is tapped, when
 * decoding fails, or at once when no URL was given. play is the way to open it with the key it
 * reads.
 */
package com.cysatec.bolley.ui.call

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.binding.GiftPlayerActivityBinding
import com.cysatec.bolley.base.BolleyActivity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Plays a gift's animation full screen once, then closes.
 */
class BolleyGiftPlayerActivity : BolleyActivity() {
    lateinit var binding: GiftPlayerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GiftPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With one loop, onFinished fires after the first pass, and that closes the screen.
        binding.giftAnimation.loops = 1
        binding.giftAnimation.setCallback(object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() = finish()
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        })
        // A tap anywhere ends the animation early.
        binding.root.setOnClickListener { finish() }
        val url = intent.getStringExtra(KEY_URL)
        // Nothing is fetched without a URL.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        SVGAParser(this).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.giftAnimation.setVideoItem(videoItem)
                binding.giftAnimation.startAnimation()
            }

            override fun onError() = finish()
        })
    }

    companion object {
        private const val KEY_URL = "gift_animation_url"

        @JvmStatic
        fun play(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, BolleyGiftPlayerActivity::class.java).putExtra(KEY_URL, url))
        }
    }
}
