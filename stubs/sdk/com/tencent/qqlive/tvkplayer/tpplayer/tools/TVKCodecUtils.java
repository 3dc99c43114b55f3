/*
 * Stand-in for the video-player SDK's codec checks, asked of the device's MediaCodecList.
 */
package com.tencent.qqlive.tvkplayer.tpplayer.tools;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class TVKCodecUtils {

    /**
     * Whether the device decodes Dolby audio (E-AC-3 JOC or AC-4).
     */
    public static boolean isSupportDolby(Context context) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase("audio/eac3-joc") || type.equalsIgnoreCase("audio/ac4")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Super resolution needs the post-processor, which is not here.
     */
    public static boolean isSupportSuperResolution() {
        return false;
    }
}
