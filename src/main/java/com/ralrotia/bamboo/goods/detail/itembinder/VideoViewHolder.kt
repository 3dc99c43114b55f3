/*
 * Shows a goods preview as a looping video that starts by itself once prepared, and hands the
 * playing player to a detail screen through a seamless scene jump. The player and its view are
 * created with the holder. The token is read once so the player can be got back after the detail
 * scene exits. During the jump the player field is null, so pause, resume and the play button do
 * nothing. On exit the player is obtained again by token and its view reattached. The player is
 * stopped and released on ON_DESTROY.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralrotia.bamboo.databinding.ItemGoodsBaseInfoBinding
import com.ralrotia.bamboo.util.VideoPlayerHelper
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.route.DMRouter
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.seamless.SPSeamlessHelper
import com.tencent.superplayer.view.ISPlayerVideoView

class VideoViewHolder(binding: ItemGoodsBaseInfoBinding, lifecycleOwner: LifecycleOwner) :
    BaseInfoBinder.BaseInfoViewHolder(binding) {

    private val videoView: ISPlayerVideoView =
        SuperPlayerFactory.createPlayerVideoView(AppContextHolder.getAppContext(), true)
    private var player: ISuperPlayer? =
        SuperPlayerFactory.createMediaPlayer(AppContextHolder.getAppContext(), 1, videoView)
    /**
     * Captured at construction so onSeamlessExitEnd can still get the player after the field has
     * been set to null.
     */
    private val token: String = player?.token.orEmpty()
    private val lifecycle: Lifecycle = lifecycleOwner.lifecycle

    init {
        player?.isLoopback = true
        // 设置视频准备完成监听器
        player?.setOnVideoPreparedListener { iSuperPlayer ->
            // 视频准备完成后，开始播放
            player?.onPrePlayViewShow()
            // Unlike the description-row binder, playback begins as soon as the video is prepared,
            // without a tap.
            player?.start()
        }

        lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    player?.stop()
                    player?.release()
                }
                else -> {}
            }
        })
    }

    override fun onBindPreview(resUrl: String, goodsId: String, skuId: String) {
        binding.videoContainer.visible()
        (videoView as? View)?.run {
            player?.run {
                VideoPlayerHelper.playVideo(this, AppContextHolder.getTopActivity(), resUrl) // 设置视频地址
            }
            // Adds the view only once, because Android's addView throws if the child already has a
            // parent.
            if (parent == null) {
                binding.videoContainer.addView(
                    this,
                    FrameLayout.LayoutParams(-1, -1).apply { gravity = Gravity.CENTER }
                )
            }
            // Replaced on each bind, so the listener always captures the current resUrl, goodsId
            // and skuId.
            binding.videoClick.setOnClickListener {
                val navigator = DMRouter.getInstance().build("goods_res_detail")
                    .withValue("player_token", player?.token)  // 传递播放器token
                    .withValue("goods_res_type", "video")
                    .withValue("goods_video_url", resUrl)
                // Registers the seamless hand-off with the player's token before navigator.jump()
                // opens the detail route.
                SPSeamlessHelper.get().jumpScene(AppContextHolder.getTopActivity(), player?.token, object :
                    SPSeamlessHelper.SeamlessCallback {
                    override fun onSeamlessJump(playerToken: String) {


                        // Clears the field while the other scene owns the player, so this holder's
                        // pause, resume and play calls become no-ops.
                        player = null
                    }

                    override fun onSeamlessExitEnd(fromScene: String?, toScene: String?, extras: MutableMap<String, Any>?) {

                        // The qualified name assigns the holder's field from inside the anonymous
                        // callback, getting the player back by the stored token.
                        this@VideoViewHolder.player = SuperPlayerFactory.obtainMediaPlayer(token)
                        // A player that comes back paused gets the play button shown, so the user
                        // can restart it.
                        if (player?.isPausing == true) {
                            binding.play.visible()
                        }
                        SPSeamlessHelper.get().attachVideoView(
                            binding.videoContainer,
                            player?.videoView as? View,
                            FrameLayout.LayoutParams(-1, -1).apply { gravity = Gravity.CENTER },
                            0
                        )
                    }

                })
                navigator.jump()
                // Reported after navigation starts, with "video" as the resource type.
                reportDescriptionClick(goodsId, skuId, "video")
            }
            binding.play.setOnClickListener {
                // Hides the button itself before starting playback.
                it.gone()
                player?.start()
            }
        }
    }

    /**
     * Does nothing when the player is null or not playing.
     */
    fun pausePlayback() {
        if (player?.isPlaying == true) {
            player?.pause()
        }
    }
    /**
     * Restarts only a player in the pausing state, so a null or not-yet-started player is left
     * alone.
     */
    fun resumePlayback() {
        if (player?.isPausing == true) {
            player?.start()
        }
    }
}
