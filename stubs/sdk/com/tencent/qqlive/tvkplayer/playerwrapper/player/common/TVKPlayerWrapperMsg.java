/*
 * Stand-in for the video-player SDK wrapper's message numbers (the player is not rebuilt): it has no
 * mapped messages, so TVKWrapperMsgMap's tables stay empty.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.common;

public class TVKPlayerWrapperMsg {
}
