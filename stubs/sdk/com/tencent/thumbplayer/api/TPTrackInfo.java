/*
 * Stand-in for the player core's track description.
 */
package com.tencent.thumbplayer.api;

public class TPTrackInfo {
    public String name;
    /** 2 audio, 3 subtitle. */
    public int trackType;
    public boolean isInternal;
    public boolean isSelected;

    public String getName() {
        return name;
    }

    public int getTrackType() {
        return trackType;
    }
}
