/*
 * Static helpers that sit between the ThumbPlayer core and the wrapper layer. They translate core
 * decoder, player-type and message codes, convert audio post-process frames in both directions,
 * settle the media duration, build CGI request parameters, and resolve audio and subtitle tracks
 * by name. Track handling shares one convention: a missing or empty name becomes a sentinel string
 * on the way in, maps back to "" on the way out, and matches the internal track when searching.
 * The class has no fields besides the two sentinel constants, so calls need no particular order.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.helper;

import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperParam;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKWrapperMsgMap;
import com.tencent.qqlive.tvkplayer.postprocess.api.TVKSonaAudioFrame;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.api.TVKPlayerCommonEnum;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKCGIRequestParams;
import com.tencent.thumbplayer.api.TPCommonEnum;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPTrackInfo;

import java.util.Arrays;

/**
 * player专用的Helper
 */
public class TVKPlayerWrapperPlayerHelper {

    // 音轨默认兜底名，针对部分视频没有音轨名的情况，提供兜底播放及相关逻辑
    public static final String ORIGINAL_AUDIO_TRACK_NAME = "tvk_original_audio_track_name";
    /**
     * Sentinel for an unnamed subtitle track, produced by wrapperSubTitleTrackName and
     * isRequestSameSubtitleTrack and recognised by isWrappedOriginalSubtitleName.
     */
    public static final String ORIGINAL_SUBTITLE_TRACK_NAME = "tvk_original_subtitle_track_name";

    // ------------------------ 简单转换功能类 ------------------------
    public static int convertVideoDecoderType(@TPCommonEnum.TP_VIDEO_DECODER_TYPE int tpVideoDecoderType) {
        int playerDecoderType;
        // Core code 101 maps to FFmpeg and 102 to MediaCodec; -1 and any other code fall to
        // unknown, so an unexpected core value never throws.
        switch (tpVideoDecoderType) {
            case 101:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_FFMPEG;
                break;
            case 102:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_MEDIACODEC;
                break;
            case -1:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
                break;
            default:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
                break;
        }
        return playerDecoderType;
    }

    public static int convertAudioDecoderType(@TPCommonEnum.TP_AUDIO_DECODER_TYPE int tpAudioDecoderType) {
        int playerDecoderType;
        // Same pattern as the video mapping but with core codes 1 (FFmpeg) and 2 (MediaCodec);
        // everything else, including -1, becomes unknown.
        switch (tpAudioDecoderType) {
            case 1:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_FFMPEG;
                break;
            case 2:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_MEDIACODEC;
                break;
            case -1:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
                break;
            default:
                playerDecoderType = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
                break;
        }
        return playerDecoderType;
    }

    /**
     * 把player内核的消息，转换成播放器消息
     */
    public static int convertPlayerMsg(int playerMsg) {
        // The mapping table lives in TVKWrapperMsgMap; this method only delegates to it.
        return TVKWrapperMsgMap.convertToWrapperMsg(playerMsg);
    }

    /**
     * 把tp的播放器模式，转换成wrapper播放器模式
     */
    public static int convertPlayerType(int tpPlayerType) {
        int wrapperPlayerType;
        // Codes 1 and 2 pass through unchanged; any other value, negative ones included, collapses
        // to 0.
        switch (tpPlayerType) {
            case 1:
                wrapperPlayerType = 1;
                break;
            case 2:
                wrapperPlayerType = 2;
                break;
            default:
                wrapperPlayerType = 0;
                break;

        }
        return wrapperPlayerType;
    }

    /**
     * 音频后处理帧的数据转换
     */
    public static TPPostProcessFrameBuffer convertToPostProcessFrame(TVKSonaAudioFrame src) {
        // Null in gives null out, so a caller can pass an absent frame straight through.
        if (src == null) {
            return null;
        }
        TPPostProcessFrameBuffer dest = new TPPostProcessFrameBuffer();
        dest.data = src.data;
        // The Sona frame's linesize is carried in the core buffer's size field, and
        // convertToSonaAudioFrame maps it back.
        dest.size = src.linesize;
        dest.sampleRate = src.sampleRate;
        dest.channelLayout = src.channelLayout;
        dest.channels = src.channels;
        dest.format = src.format;
        dest.nbSamples = src.nbSamples;
        // Microseconds become milliseconds by integer division, which truncates: 1,234,567 us
        // gives 1234 ms. A round trip through convertToSonaAudioFrame therefore yields 1,234,000
        // us and loses the sub-millisecond part.
        dest.ptsMs = src.ptsUs / 1000L;
        dest.perfData = src.perfData;
        // 音频类型
        dest.mediaType = 1;
        return dest;
    }

    /**
     * Inverse of convertToPostProcessFrame. The mediaType field has no counterpart on the Sona
     * frame and is dropped.
     */
    public static TVKSonaAudioFrame convertToSonaAudioFrame(TPPostProcessFrameBuffer src) {
        if (src == null) {
            return null;
        }
        TVKSonaAudioFrame dest = new TVKSonaAudioFrame();
        dest.data = src.data;
        dest.linesize = src.size;
        dest.sampleRate = src.sampleRate;
        dest.channelLayout = src.channelLayout;
        dest.channels = src.channels;
        dest.format = src.format;
        dest.nbSamples = src.nbSamples;
        // Multiplying by 1000L keeps the microsecond value in long arithmetic.
        dest.ptsUs = src.ptsMs * 1000L;
        dest.perfData = src.perfData;
        return dest;
    }
    // ------------------------ 简单转换功能类 ------------------------

    // ------------------------ 标准化逻辑相关处理功能类 ------------------------

    /**
     * 标准化时长处理
     * 1. 预播放取cgi的值
     * 2. 其余拿内核的值，内核的值小于等于0拿cgi的值
     */
    public static void dealMediaInfoDuration(TVKPlayerWrapperInfo playerInfo, long playerDurationMs) {
        TVKPlayerWrapperNetVideoInfoHelper.isNetVideoInfoPrePlay(playerInfo.netVideoInfo());
        // In pre-play the CGI duration always wins, even when the core reports a valid one. It is
        // scaled by 1000 to the millisecond unit the core value uses, so 120 becomes 120000.
        if (TVKPlayerWrapperNetVideoInfoHelper.isNetVideoInfoPrePlay(playerInfo.netVideoInfo())) {
            // 标准化播放时长，取cgi的值
            playerInfo.mediaInfo().duration(playerInfo.netVideoInfo().getDuration() * 1000);
            return;
        }

        // 当播放器返回的时长小于等于0，需要取nvi的时长
        if (playerDurationMs <= 0) {
            // The fallback paths dereference netVideoInfo() directly, so it must be set whenever
            // the core reports zero or a negative duration.
            playerInfo.mediaInfo().duration(playerInfo.netVideoInfo().getDuration() * 1000);
            return;
        }

        // Only a positive core duration outside pre-play reaches here; it is stored as is.
        playerInfo.mediaInfo().duration(playerDurationMs);
    }
    // ------------------------ 标准化逻辑相关处理功能类 ------------------------

    /**
     * 根据视频属性新建一个CGI需要的参数
     */
    public static TVKCGIRequestParams convertCGIRequestParams(@NonNull TVKPlayerWrapperParam wrapperParam,
                                                              @NonNull TVKPlayerWrapperInfo playerInfo) {
        // HDR10 is reported as supported when no video view is set, or when the view's current
        // display view is a SurfaceView; any other display view gives false.
        boolean isViewSupportHDR10 = wrapperParam.videoView() == null
                || wrapperParam.videoView() != null
                && wrapperParam.videoView().getCurrentDisplayView() instanceof SurfaceView;
        TVKCGIRequestParams requestParams = new TVKCGIRequestParams();
        requestParams.context(wrapperParam.context());
        requestParams.viewSupportHDR10(isViewSupportHDR10);
        requestParams.userInfo(wrapperParam.userInfo());
        requestParams.videoInfo(wrapperParam.videoInfo());
        requestParams.netVideoInfo(playerInfo.netVideoInfo());
        requestParams.requestInfo(playerInfo.requestInfo());
        requestParams.startPosition(wrapperParam.startPosition());
        // Scales the playback time from seconds to milliseconds; the 1000L factor makes the
        // product long.
        requestParams.liveBackPlayTimeMs(wrapperParam.livePlayBackTimeSec() * 1000L);
        // Dolby audio support is decided by the codec utility for this context, not taken from the
        // caller's parameters.
        requestParams.liveSupportDolbyAudio(TVKCodecUtils.isSupportDolby(wrapperParam.context()));
        return requestParams;
    }

    /**
     * 音轨名称处理，名称为空时返回兜底名
     *
     * @param trackGetName 音轨名称
     */
    public static String wrapperAudioTrackName(String trackGetName) {
        // Both null and "" get the sentinel; a whitespace-only name is returned unchanged.
        if (trackGetName == null) {
            return ORIGINAL_AUDIO_TRACK_NAME;
        }
        if ("".equals(trackGetName)) {
            return ORIGINAL_AUDIO_TRACK_NAME;
        }
        return trackGetName;
    }

    /**
     * Same rule as wrapperAudioTrackName, but with the subtitle sentinel.
     */
    public static String wrapperSubTitleTrackName(String trackGetName) {
        if (trackGetName == null) {
            return ORIGINAL_SUBTITLE_TRACK_NAME;
        }
        if ("".equals(trackGetName)) {
            return ORIGINAL_SUBTITLE_TRACK_NAME;
        }
        return trackGetName;
    }

    /**
     * seiInfo must be non-null; parseHLSTagFromVideoSeiInfo checks that before calling.
     */
    private static boolean isUserSeiData(TPPlayerMsg.TPVideoSeiInfo seiInfo) {
        int seiCodecType = seiInfo.videoCodecType;
        int seiUserType = seiInfo.videoSeiType;
        // 26 / 172 为内核的编码类型，SEI类型5为UserData
        if ((seiCodecType == 26 && seiUserType == 5)
                || (seiCodecType == 172 && seiUserType == 5)) {
            return true;
        }
        return false;
    }

    public static boolean isWrappedOriginalAudioTrackName(String originalAudioTrackName) {
        return ORIGINAL_AUDIO_TRACK_NAME.equals(originalAudioTrackName);
    }

    /**
     * originalAudioTrackName 音轨名映射
     * tvk_original_audio_track_name -> ""
     *
     * @param originalAudioTrackName 原始音轨名
     * @return audioTrackName
     */
    public static String reWrapperAudioTrackName(String originalAudioTrackName) {
        // Inverse of wrapperAudioTrackName for names that came through it. A null input is not
        // restored: null becomes the sentinel and then "".
        return ORIGINAL_AUDIO_TRACK_NAME.equals(originalAudioTrackName) ? "" : originalAudioTrackName;
    }

    public static boolean isWrappedOriginalSubtitleName(String audioTrackName) {
        // Compares against the subtitle sentinel, not the audio one.
        return ORIGINAL_SUBTITLE_TRACK_NAME.equals(audioTrackName);
    }

    /**
     * Returns a tag only when the SEI is user data, its payload after the first 16 bytes decodes
     * to non-empty UTF-8 text, and that text starts with an entry of the configured tag list.
     * Every other case returns null.
     */
    public static String parseHLSTagFromVideoSeiInfo(TPPlayerMsg.TPVideoSeiInfo seiInfo) {
        if (seiInfo == null) {
            return null;
        }
        String hlsTag = null;
        // UserData数据SEI数据
        if (!isUserSeiData(seiInfo)) {
            return null;
        }
        try {
            // 跳过前16字节
            byte[] seiHLSBytes = Arrays.copyOfRange(seiInfo.seiData, 16, seiInfo.seiDataSize);
            // The String constructor that takes a charset name declares
            // UnsupportedEncodingException, which is one reason this block sits in the try.
            hlsTag = new String(seiHLSBytes, "UTF-8");
            if (TextUtils.isEmpty(hlsTag)) {
                return null;
            }

            // The allowed tag prefixes come from a comma-separated config value; if it yields no
            // entries, nothing is returned.
            String tagArrayList = TVKMediaPlayerConfig.PlayerConfig.live_hls_tag_array_list.getValue();
            // 只返回配置列表中前缀匹配的Tag
            String[] hlsTagArray = TVKUtils.getStringToArray(tagArrayList, ",");
            if (hlsTagArray == null || hlsTagArray.length == 0) {
                return null;
            }
            for (String tag : hlsTagArray) {
                // The first prefix that matches returns the whole decoded tag, not just the
                // prefix.
                if (hlsTag.startsWith(tag)) {
                    return hlsTag;
                }
            }
        } catch (Exception e) {
            // Logs the exception, then falls through to the final return null.
            TVKLogUtil.e("TVKPlayer", "getSeiInfo has exception:" + e.toString());
        }
        return null;
    }

    /**
     * Scans in index order and skips null entries, tracks with null names, and non-audio tracks.
     * For each remaining track an exact name match wins; if the sentinel was requested, the first
     * internal audio track is taken instead. With tracks [internal audio "en", external audio
     * "fr"], the sentinel returns 0 and "fr" returns 1. An internal track with a null name can
     * never be chosen.
     */
    public static int getAudioTrackIdByName(@NonNull String audioName, TPTrackInfo[] trackInfos) {
        if (trackInfos == null || trackInfos.length == 0) {
            return -1;
        }
        for (int i = 0; i < trackInfos.length; i++) {
            // 2为音频轨道
            if (null == trackInfos[i] || null == trackInfos[i].getName()
                    || trackInfos[i].getTrackType() != 2) {
                continue;
            }

            if (trackInfos[i].getName().equals(audioName)) {
                return i;
            }

            // 兜底处理，针对部分音轨为空的情况
            if (isWrappedOriginalAudioTrackName(audioName)) {
                if (trackInfos[i].isInternal) {
                    // 返回内置音轨
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Exact name match only, with no sentinel fallback. Asking for the subtitle sentinel gives -1
     * unless a track is literally named that.
     */
    public static int getSubtitleTrackIdByName(String subtitleName, TPTrackInfo[] trackInfos) {
        if (trackInfos == null || trackInfos.length == 0) {
            return -1;
        }
        for (int i = 0; i < trackInfos.length; i++) {
            // 3为字幕轨道
            if (null == trackInfos[i] || null == trackInfos[i].getName()
                    || trackInfos[i].getTrackType() != 3) {
                continue;
            }

            if (trackInfos[i].getName().equals(subtitleName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the name of the first internal audio track, or "" when there is none. The name is
     * read from the field without a null check, so a null name is returned as null.
     */
    public static String getOriginalAudioTrackNameWhenPrepared(TPTrackInfo[] trackInfos) {
        if (trackInfos == null || trackInfos.length == 0) {
            return "";
        }

        for (TPTrackInfo info : trackInfos) {
            if (info == null) {
                continue;
            }
            String name = "";
            if (info.getTrackType() == 2) {
                if (info.isInternal) {
                    name = info.name;
                    return name;
                }
            }
        }

        return "";
    }

    public static boolean isRequestSameAudioTrackName(String newAudioTrack, TVKPlayerWrapperInfo playerInfo) {
        // newAudioTrack must be non-null; a null current track simply yields false.
        return newAudioTrack.equals(playerInfo.currentAudioTrack());
    }

    /**
     * Mirrors the naming used by getAudioTrackIdByName. The first selected audio track gives the
     * sentinel if it is internal, or its own name if it is external. No selected track, or no
     * tracks at all, also gives the sentinel.
     */
    public static String getPlayerSelectedAudioTrackName(TPTrackInfo[] trackInfos) {
        if (trackInfos == null || trackInfos.length == 0) {
            return ORIGINAL_AUDIO_TRACK_NAME;
        }
        for (int i = 0; i < trackInfos.length; i++) {
            if (null == trackInfos[i] || null == trackInfos[i].getName()
                    || trackInfos[i].getTrackType() != 2) {
                continue;
            }
            if (trackInfos[i].isSelected) {
                if(trackInfos[i].isInternal){
                    // 内置音轨，表示原声音轨
                    return ORIGINAL_AUDIO_TRACK_NAME;
                } else {
                    // 外挂音轨，返回具体的音轨名
                    return trackInfos[i].getName();
                }

            }
        }
        return ORIGINAL_AUDIO_TRACK_NAME;
    }

    /**
     * The returned value is the index into the whole array, not a position among subtitle tracks;
     * -1 means none is selected.
     */
    public static int getPlayerSelectedSubTitleTrackId(TPTrackInfo[] trackInfos) {
        if (trackInfos == null || trackInfos.length == 0) {
            return -1;
        }
        for (int i = 0; i < trackInfos.length; i++) {
            if (null == trackInfos[i] || null == trackInfos[i].getName()
                    || trackInfos[i].getTrackType() != 3) {
                continue;
            }
            if (trackInfos[i].isSelected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the selected subtitle's name field, or "" when no subtitle track is selected.
     */
    public static String getPlayerSelectedSubTitleTrackName(TPTrackInfo[] trackInfos) {
        if (trackInfos == null || trackInfos.length == 0) {
            return "";
        }
        for (int i = 0; i < trackInfos.length; i++) {
            if (null == trackInfos[i] || null == trackInfos[i].getName()
                    || trackInfos[i].getTrackType() != 3) {
                continue;
            }
            if (trackInfos[i].isSelected) {
                return trackInfos[i].name;
            }
        }
        return "";
    }

    /**
     * Name precedence: the subtitle's name if non-empty, else its language if non-empty, else the
     * sentinel. A lang of "en" with an empty name gives "en"; a null item gives the sentinel.
     */
    public static boolean isRequestSameSubtitleTrack(@Nullable TVKNetVideoInfo.SubTitle newSubTitleItem, TVKPlayerWrapperInfo playerInfo) {
        String newSubTitleName = (newSubTitleItem != null && !TextUtils.isEmpty(newSubTitleItem.getmLang())) ? newSubTitleItem.getmLang() : ORIGINAL_SUBTITLE_TRACK_NAME;
        newSubTitleName = (newSubTitleItem != null && !TextUtils.isEmpty(newSubTitleItem.getmName())) ? newSubTitleItem.getmName() : newSubTitleName;
        return newSubTitleName.equals(playerInfo.currentSubtitleTrack());
    }

    public static boolean isPlayerInfoRejectLogPrint(int param) {
        // True only for info codes 206 and 207.
        return param == 206 ||
                param == 207;
    }

    /**
     * Returns true when playback has moved outside the permitted preview window; with no
     * netVideoInfo, it never reports a timeout.
     */
    public static boolean permissionTimeoutByPos(TVKPlayerWrapperInfo info, long curPos) {
        TVKNetVideoInfo netVideoInfo = info.netVideoInfo();
        if (netVideoInfo == null) {
            return false;
        }

        // Live pre-play ignores curPos and uses wall-clock time since liveStartPlayTime, in whole
        // seconds by integer division. Starting 90,500 ms ago gives 90, which times out against a
        // 90 s preview.
        if (info.isPrePlay() && netVideoInfo instanceof TVKLiveVideoInfo) {
            long curr = System.currentTimeMillis();
            // 当前已经播放的时间
            long pastPlayTime = (curr - info.liveStartPlayTime()) / 1000;
            return pastPlayTime >= netVideoInfo.getPreviewDurationSec();
        }

        // When exem is not 3 and st is 2, the position check is skipped and the result is always
        // false.
        if (netVideoInfo.getExem() != 3 && 2 == netVideoInfo.getSt()) {
            return false;
        }
        int offsetSecond = TVKMediaPlayerConfig.PlayerConfig.preview_pre_fault_tolerance_duration_sec.getValue();
        // Only the window's start is widened by the tolerance. With preview start 60 s, duration
        // 30 s and tolerance 5 s, the window is 55000 to 90000 ms. A curPos of 54000 times out,
        // while 90000 does not, because both ends are inclusive.
        long previewStart = (netVideoInfo.getPreviewStartPositionSec() - offsetSecond) * 1000L;
        long previewEnd = (netVideoInfo.getPreviewStartPositionSec() + netVideoInfo.getPreviewDurationSec()) * 1000L;
        return curPos < previewStart || curPos > previewEnd;
    }
}
