/*
 * Hosts a full-screen goods video. onCreateView binds the views, then onViewCreated reads the
 * arguments, sets the close icon and enters a seamless player scene keyed by player_token. The
 * player obtained for that token is shared by the play and pause click handlers; the scene's exit
 * callback clears it, and onDestroy stops and releases whatever is left. exitSeamless leaves the
 * scene with a callback that ignores every event.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.databinding.FragmentGoodsVideoDetailBinding
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.visible
import com.tencent.bamboo.R
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.seamless.SPSeamlessHelper
import com.tencent.superplayer.seamless.SPSeamlessHelper.SeamlessCallback
import com.tencent.superplayer.seamless.SPSeamlessParam
import dagger.hilt.android.AndroidEntryPoint

/**
 * 视频详情页
 */
@AndroidEntryPoint
class GoodsVideoDetailFragment : Hilt_GoodsVideoDetailFragment() {

    private var titleBar: SimpleTitleBar? = null
    private var player: ISuperPlayer? = null
    private var container: FrameLayout? = null
    private var pauseView: View? = null
    private var startView: ImageView? = null
    /**
     * Keys both the media player and the seamless scene; empty when the argument is absent.
     */
    private var playerToken = ""

    private fun readArguments() {
        arguments?.getString("goods_video_url")
        playerToken = arguments?.getString("player_token") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        val binding = FragmentGoodsVideoDetailBinding.inflate(inflater, container, false)
        this.container = binding.videoContainer
        this.titleBar = binding.titleBar
        pauseView = binding.clickArea
        startView = binding.playImage
        return binding.root
    }

    private fun setupTitleBar() {
        titleBar?.let {
            // The close icon routes through the activity's back handling.
            it.replaceLeftIcon(
                iconId = R.drawable.ic_icon_close,
                listener = {
                    requireActivity().onBackPressed()
                }
            )
        }
    }

    private fun setupPlayer() {
        // Looked up by the same token used for the seamless scene below.
        player = SuperPlayerFactory.obtainMediaPlayer(playerToken)
        val param = SPSeamlessParam()
        param.viewIndex = 0
        SPSeamlessHelper.get()
            .enterSceneWithAnim(
                requireActivity(),
                playerToken,
                container,
                param,
                object : SeamlessCallback {
                    override fun onSeamlessJump(id: String?) {

                    }

                    override fun onSeamlessExitEnd(id: String?, pageId: String?, mapData: Map<String?, Any?>?) {
                        // Clearing the reference turns the click handlers and onDestroy into
                        // no-ops once the scene has exited.
                        player = null
                    }
                }
            )
        // Tapping the play image hides it and starts playback; tapping the click area shows it
        // again and pauses, so the image is visible while paused.
        startView?.setOnClickListener {
            startView?.gone()
            player?.start()
        }
        pauseView?.setOnClickListener {
            startView?.visible()
            player?.pause()
        }
    }

    fun exitSeamless() {
        // Passes the token as both identifiers and a callback that does nothing, so player is not
        // cleared on this path.
        SPSeamlessHelper.get().exitScene(playerToken, playerToken, SPSeamlessParam(),
            NoopSeamlessCallback()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only stops and releases if the exit callback has not already set player to null.
        player?.stop()
        player?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupPlayer, which needs playerToken.
        readArguments()
        setupTitleBar()
        setupPlayer()
    }

    override fun getPageName(): String {
        return "video"
    }

    private class NoopSeamlessCallback: SeamlessCallback {
        override fun onSeamlessJump(id: String?) { }
        override fun onSeamlessExitEnd(id: String?, pageId: String?, mapData: Map<String?, Any?>?) { }
    }
}
