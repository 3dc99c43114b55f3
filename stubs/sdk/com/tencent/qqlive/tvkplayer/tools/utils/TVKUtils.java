/*
 * Stand-in for the video-player SDK's string helper.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

public class TVKUtils {
    /**
     * The parts of text between separators; none for empty text.
     */
    public static String[] getStringToArray(String text, String separator) {
        return text == null || text.isEmpty() ? new String[0] : text.split(separator);
    }
}
