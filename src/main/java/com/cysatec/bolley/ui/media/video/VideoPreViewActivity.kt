/*
 * Plays one video full screen, taking its path from the "video_path" extra that start() puts in
 * the intent. A lazily built SimpleExoPlayer is attached to the PlayerView during onCreate. Each
 * onResume records the current window and position and re-prepares from them. onPause stops
 * playback, and onDestroy detaches the listener and releases the player. Media is read through
 * VideoProxyManager's caching proxy. A player listener shows the loading view only while
 * buffering, and the back button follows the playback controller's visibility.
 */
package com.cysatec.bolley.ui.media.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import databinding.VideoPreviewBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.util.Util
import com.cysatec.bolley.base.BolleyActivity

class VideoPreViewActivity: BolleyActivity() {

    // ======= 内部字段
    private lateinit var binding: VideoPreviewBinding

    /**
     * Read from the intent in initView; an empty or missing value makes it call finish().
     */
    private var videoPath: String? = null

    // ======= 播放器相关字段
    // 播放器初始参数
    private var windowIndex = 0
    private var resumePosition: Long = 0

    // 轨道选择器
    private val trackSelectionFactory by lazy {
        AdaptiveTrackSelection.Factory()
    }

    // 播放器
    private val player: SimpleExoPlayer by lazy {
        // Built on first access, which is initView during onCreate.
        SimpleExoPlayer.Builder(this).build()
    }

    // 播放器监听器
    private inner class PlayerEventListener : Player.EventListener {
        override fun onLoadingChanged(isLoading: Boolean) {
            super.onLoadingChanged(isLoading)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Every state other than buffering, idle and ended included, hides the loading view.
            if (playbackState == Player.STATE_BUFFERING) {
                binding.loadingView.show()
            } else {
                binding.loadingView.hide()
            }
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }
    }

    private val eventListener by lazy { PlayerEventListener() }

    // ======= 内部方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        videoPath = intent.getStringExtra("video_path")
        if (TextUtils.isEmpty(videoPath)) {
            finish()
        }
        binding.playerView.player = player
        player.addListener(eventListener)
        // The controller's visibility value is copied straight onto the back button, so the button
        // shows and hides with the controls.
        binding.playerView.setControllerVisibilityListener { onControllerVisibilityChanged(it) }
        binding.backButton.setOnClickListener { view -> onBackButtonClick(view) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so player callbacks no longer reach this activity's views, then
        // releases the player.
        player.removeListener(eventListener)
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Stopping rather than releasing keeps the player for reuse when the activity resumes.
        player.stop()
    }

    override fun onResume() {
        super.onResume()
        // Reads the position from the player before preparePlayback stops it again. On the first
        // resume a fresh player reports window 0 and position 0, so playback seeks to the start.
        savePlaybackPosition()
        preparePlayback()
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        binding.backButton.visibility = visibility
    }

    // ======= 播放器相关内部方法
    private fun savePlaybackPosition() {
        windowIndex = player.currentWindowIndex
        // Negative positions are clamped to 0, so seekTo never receives one.
        resumePosition = player.contentPosition.coerceAtLeast(0L)
    }

    private fun resetPlayback() {
        windowIndex = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
        player.stop()
    }

    private fun preparePlayback() {
        player.stop()

        // Any set window index, 0 included, counts as seekable; only C.INDEX_UNSET skips the seek.
        val isSeekable = windowIndex != C.INDEX_UNSET
        if (isSeekable) {
            player.seekTo(windowIndex, resumePosition)
        }

        // With no extension override, the type is inferred from the path itself.
        val type = Util.inferContentType(Uri.parse(videoPath), null)

        when (type) {
            // Only progressive media is prepared; DASH, HLS and SmoothStreaming types match no
            // branch and leave the player unprepared.
            C.TYPE_OTHER -> {
                val mediaSource = VideoProxyManager.getInstance().createMediaSource(this, videoPath!!)
                // resetPosition is false after a seek so the saved position survives, and
                // resetState is true so earlier player state is cleared.
                player.prepare(mediaSource, !isSeekable, true)
                player.playWhenReady = true
            }
        }
    }

    // ============================== 事件响应
    private fun onBackButtonClick(view: View) {
        finish()
    }

    companion object {
        /**
         * A null path is passed through, and initView then calls finish().
         */
        fun start(context: Context, videoPath: String?) {
            context.startActivity(Intent(context, VideoPreViewActivity::class.java).putExtra("video_path", videoPath))
        }
    }
}
