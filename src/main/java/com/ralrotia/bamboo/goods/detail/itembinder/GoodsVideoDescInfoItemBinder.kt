/*
 * Shows a list row that plays a looping video through a SuperPlayer owned by each view holder,
 * with a header only on the first row. Each holder creates its video view and player once, at
 * construction. Play and pause click handlers are installed only after the video reports it is
 * prepared. The holder also watches the lifecycle owner: it pauses on ON_PAUSE, restarts on
 * ON_RESUME and stops and releases the player on ON_DESTROY. The wasPlayingBeforePause flag is
 * shared by the observer and by pauseIfPlaying and resumeIfPaused, so only playback that one of
 * these paused is restarted.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemBinder
import com.ralrotia.bamboo.databinding.ItemGoodsVideoDescInfoBinding
import com.ralrotia.bamboo.util.VideoPlayerHelper
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.commonutils.AppContextHolder
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.seamless.SPSeamlessHelper
import com.tencent.superplayer.view.ISPlayerVideoView

class GoodsVideoDescInfoItemBinder constructor(private val lifecycleOwner: LifecycleOwner) :


    ItemBinder<GoodsVideoDescUiBean, GoodsVideoDescInfoItemBinder.ViewHolder>() {

    override fun onBind(holder: ViewHolder, data: GoodsVideoDescUiBean) {
        // bindingAdapterPosition is the row's position in this binder's own adapter, so only the
        // row at position 0 shows the header, and it changes only when the row is bound again.
        holder.bind(data, holder.bindingAdapterPosition == 0)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ViewHolder {
        val binding = ItemGoodsVideoDescInfoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, lifecycleOwner)
    }
    class ViewHolder constructor(val binding: ItemGoodsVideoDescInfoBinding,private val lifecycleOwner: LifecycleOwner) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in init and passed to createMediaPlayer, so the player renders into this view.
         */
        private val videoView: ISPlayerVideoView
        private var player: ISuperPlayer? = null
        private val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        /**
         * Set only when ON_PAUSE or pauseIfPlaying stops active playback, and cleared when
         * playback restarts. A pause from the pause button leaves it false, so a user-paused video
         * stays paused on resume.
         */
        private var wasPlayingBeforePause = false
        fun bind(info: GoodsVideoDescUiBean, showHeader: Boolean) {
            binding.videoContainer.visible()
            binding.header.visibility = if (showHeader) View.VISIBLE else View.GONE
            if (videoView is View) {
                player?.let {
                    VideoPlayerHelper.playVideo(it,
                        AppContextHolder.getTopActivity(), info.url) // 设置视频地址
                }
                // Places the player's own video view into the container at full size (-1 is
                // MATCH_PARENT) and centred; if player is null, the safe cast passes null.
                SPSeamlessHelper.get().attachVideoView(
                    binding.videoContainer,
                    player?.videoView as? View,
                    FrameLayout.LayoutParams(-1, -1).apply { gravity = Gravity.CENTER },
                    0
                )
            }
        }
        /**
         * Runs on every prepared callback. Until the first one, the play and pause buttons have no
         * listeners, so taps before the video is ready do nothing.
         */
        private fun setupClickListeners() {
            binding.play.visible()
            binding.play.setOnClickListener {
                // 如果当前没有播放，则开始播放
                if (player?.isPlaying != true ) {
                    // Playback starts only from a not-playing state, and the button is hidden only
                    // in that case.
                    player?.start()
                    // 隐藏播放按钮
                    binding.play.gone()
                }
            }
            // Does not set wasPlayingBeforePause, so a later ON_RESUME or resumeIfPaused will not
            // restart this playback.
            binding.pause.setOnClickListener {
                if (player?.isPlaying == true) {
                    player?.pause()
                    binding.play.visible()
                }
            }
        }

        init {
            videoView =
                SuperPlayerFactory.createPlayerVideoView(AppContextHolder.getAppContext(), true)
            player = SuperPlayerFactory.createMediaPlayer(
                AppContextHolder.getAppContext(),
                1,
                videoView
            )
            // Loops the video, so it never reaches a finished state that would need the play
            // button again.
            player?.isLoopback = true // 设置循环播放

            // 设置视频准备完成监听器
            player?.setOnVideoPreparedListener { iSuperPlayer ->
                player?.onPrePlayViewShow()
                // post queues setupClickListeners on the view's UI thread, where view listeners
                // and visibility are changed.
                binding.root.post {
                    // 视频准备完成后，设置点击监听器
                    setupClickListeners()
                }
            }
            // 生命周期监听（自动暂停/恢复）
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // Remembers the pause only if something was actually playing.
                        if (player?.isPlaying == true) {
                            player?.pause()
                            wasPlayingBeforePause = true
                            binding.play.visible()
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Restarts only playback that ON_PAUSE or pauseIfPlaying interrupted.
                        if (wasPlayingBeforePause) {
                            player?.start()
                            binding.play.gone()
                            wasPlayingBeforePause = false
                        }
                    }

                    // The observer is tied to the owner, so the player is released when the owner
                    // is destroyed, not when the holder is recycled.
                    Lifecycle.Event.ON_DESTROY -> {
                        player?.stop()
                        player?.release()
                    }

                    else -> {}
                }
            })
        }

        /**
         * Same path as ON_PAUSE, for callers outside the lifecycle, such as scrolling.
         */
        fun pauseIfPlaying() {
            if (player?.isPlaying == true) {
                player?.pause()
                wasPlayingBeforePause = true
                binding.play.visible()
            }
        }

        fun resumeIfPaused() {
            player?.let {
                // Seeks to the player's own current position, truncated to Int milliseconds. This
                // happens even when the flag is false and playback will not restart.
                it.seekTo(it.currentPositionMs.toInt())
            }
            if (wasPlayingBeforePause) {
                player?.start()
                binding.play.gone()
                wasPlayingBeforePause = false
            }
        }
    }
}
