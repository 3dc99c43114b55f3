/*
 * Stand-in for the video-player SDK's message-number kinds: marks of which table an int belongs to.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.common;

public class TVKCommonEnum {
    /** A player message number. */
    public @interface TVKMsgInfo {
    }

    /** A wrapper message number. */
    public @interface TVKWrapperMsgInfo {
    }

    /** A player-core message number. */
    public @interface TPMsgInfo {
    }
}
