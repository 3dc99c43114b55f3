/*
 * Stand-in for the video-player SDK's player manager (the player is not rebuilt). It has no message
 * handlers, so TVKWrapperMsgMap finds none in it.
 */
package com.tencent.qqlive.tvkplayer.logic;

public class TVKPlayerManager {
}
