/*
 * Stand-in for the video-player SDK's player wrapper (the player is not rebuilt). It has no message
 * handlers, so TVKWrapperMsgMap finds none in it.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public class TVKPlayerWrapper {
}
