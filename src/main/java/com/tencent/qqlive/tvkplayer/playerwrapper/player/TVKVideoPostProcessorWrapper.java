/*
 * Wraps an optional video effects processor so that a player can send its frames into a
 * SurfaceTexture the processor owns, which then draws onto the on-screen render surface. The
 * processor is created only when the device model is not in a configured blacklist, and each
 * public method except the flag getters returns early when it is absent. isNeedConnectPostProcess
 * chooses from the play parameters which effect (super resolution or SDR enhance) to add.
 * connectPlayer then points the player at the processor's texture and sets the connected flag, and
 * disConnectPlayer or destroy undo this. The connected flag gates setRenderSurface, setFixSize and
 * disConnectPlayer, so connectPlayer must run before them.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;
import com.tencent.qqlive.tvkplayer.postprocess.api.ITVKVideoFxProcessorInternal;
import com.tencent.qqlive.tvkplayer.postprocess.api.TVKPostProcessorFactory;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.api.ITVKTPPlayer;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;

/**
 * 视频后处理模块的Wrapper类
 */
public class TVKVideoPostProcessorWrapper implements ITVKVideoFxProcessor {

    private static final String TAG = "TVKVideoPostProcessorWrapper";

    /**
     * The DRM type that the play info reports for unencrypted sources; isSupportPostProcess
     * accepts only this value.
     */
    private static final int NO_ENCRYTION_MODE = -1;

    /**
     * Null when the model is blacklisted. destroy does not clear it, so the same processor
     * instance is reused after a destroy.
     */
    private ITVKVideoFxProcessorInternal mVideoFxProcessor;
    /**
     * Set by connectPlayer once the player writes into the processor's texture, and cleared by
     * destroy.
     */
    private boolean mIsVideoProcessorConnected;
    /**
     * Effect instances are cached so that the object isNeedConnectPostProcess added can later be
     * passed to removeFx. They are nulled on removal or destroy, so a fresh one is created next
     * time.
     */
    private ITVKVideoFx mSREffect;
    private ITVKVideoFx mSDREnhanceEffect;

    public TVKVideoPostProcessorWrapper() {
        if (!inMonetV2BlackList()) {
            mVideoFxProcessor = TVKPostProcessorFactory.createVideoFxProcessor();
        }
    }

    /**
     * Compares the device model with a comma-separated config list, ignoring case but without
     * trimming entries. For example, list "A1,B2" with model "b2" gives true, while an entry " B2"
     * would not match. An empty model or an empty list means not blacklisted.
     */
    private boolean inMonetV2BlackList() {
        String model = Build.MODEL;
        String strBlacklist = TVKMediaPlayerConfig.PlayerConfig.is_in_new_monet_blacklist.getValue();
        if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(strBlacklist)) {
            String[] blacklistArr = strBlacklist.split(",");
            for (int i = 0; i < blacklistArr.length; i++) {
                if (model.equalsIgnoreCase(blacklistArr[i])) {
                    TVKLogUtil.i(TAG, "当前机型model：" + model + " in monet_v2 blacklist");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置视频后处理模型
     *
     * @param fx 效果模型
     */
    @Override
    public void addFxModel(ITVKVideoFx fx) throws IllegalStateException {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        mVideoFxProcessor.addFxModel(fx);
    }

    /**
     * 关联播放器
     *
     * @param player        参与后处理的播放器实例
     * @param renderSurface Surface类
     */
    public void connectPlayer(ITVKTPPlayer player, ITVKRenderSurface renderSurface) {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }

        // This texture is the processor's input; without it the player is left on its current
        // surface and the flag stays false.
        SurfaceTexture surfaceTexture = mVideoFxProcessor.getRenderObject();
        if (surfaceTexture == null) {
            TVKLogUtil.e(TAG, "video post process surfaceTexture is null");
            return;
        }
        // Sizes the texture buffer to the current video dimensions before the player starts
        // writing into it.
        surfaceTexture.setDefaultBufferSize(player.getVideoWidth(), player.getVideoHeight());
        player.setTPSurface(new TVKSurface(surfaceTexture).getTPSurface());
        // The flag must be set before setRenderSurface, which returns early when not connected.
        mIsVideoProcessorConnected = true;
        setRenderSurface(renderSurface);
        TVKLogUtil.i(TAG, "connectPlayer");
    }

    /**
     * 后处理销毁
     */
    public void destroy() {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        // Detaches the output surface before the processor itself is destroyed.
        mVideoFxProcessor.setRenderSurface(null);
        mVideoFxProcessor.destroy();
        mSDREnhanceEffect = null;
        mSREffect = null;
        mIsVideoProcessorConnected = false;
    }

    /**
     * 断开播放器连接
     *
     * @param player        播放器实例
     * @param renderSurface Surface类
     */
    public void disConnectPlayer(ITVKTPPlayer player, ITVKRenderSurface renderSurface) {
        if (!mIsVideoProcessorConnected || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "no connect");
            return;
        }

        // 如果添加了其他后处理，则不需要断开
        if (!mVideoFxProcessor.currentFxs().isEmpty()) {
            TVKLogUtil.i(TAG, "has other effect, no need disconnect");
            return;
        }

        // destroy clears the cached effects and the connected flag. The player is then pointed
        // back at the render surface directly, or at no surface when none is given.
        destroy();
        if (renderSurface != null) {
            player.setSurface(renderSurface.getRenderObject());
        } else {
            player.setSurface(null);
        }
        mIsVideoProcessorConnected = false;
        TVKLogUtil.i(TAG, "disConnectPlayer");
    }

    /**
     * 获取后处理器的渲染对象
     *
     * @return 渲染对象
     */
    public SurfaceTexture getRenderObject() {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return null;
        }
        return mVideoFxProcessor.getRenderObject();
    }

    public ITVKVideoFxProcessorInternal getVideoFxProcessor() {
        return mVideoFxProcessor;
    }

    /**
     * 判断当前点播或直播是否可使用超分或画质增强
     */
    public boolean isNeedConnectPostProcess(@NonNull TVKPlayerWrapperParam param,
                                            @NonNull TVKPlayerWrapperInfo wrapperInfo) {
        // Requires a supported source (not capture mode, no DRM, neither HDR10 nor the info's Cuva
        // HDR flag) as well as a created processor.
        boolean isSupportPostProcess = isSupportPostProcess(param, wrapperInfo) && mVideoFxProcessor != null;
        if (!isSupportPostProcess) {
            TVKLogUtil.w(TAG, "isNeedConnectPostProcess, not support");
            return false;
        }

        // Super resolution is checked first: when it is requested, the codec check passes and the
        // processor inits, only that effect is added and true is returned. If init fails, the SDR
        // enhance check below still runs. If super resolution is not wanted while connected, the
        // SR effect is removed and false is returned without checking SDR enhance.
        if (wrapperInfo.needSuperResolution() && TVKCodecUtils.isSupportSuperResolution()) {
            if (mVideoFxProcessor.init()) {
                if (mSREffect == null) {
                    mSREffect = TVKPostProcessorFactory.createVideoFx(TVKVideoFxType.EFFECT_SUPER_RESOLUTION);
                }
                mVideoFxProcessor.addFxModel(mSREffect);
                TVKLogUtil.i(TAG, "isNeedConnectPostProcess, add sr effect");
                return true;
            } else {
                TVKLogUtil.w(TAG, "isNeedConnectPostProcess, mVideoFxProcessor init fail");
            }
        } else if (mIsVideoProcessorConnected) {
            mVideoFxProcessor.removeFx(mSREffect);
            mSREffect = null;
            TVKLogUtil.w(TAG, "isNeedConnectPostProcess, remove sr");
            return false;
        }

        // 播放信息开启画质增强时使用后处理
        if (wrapperInfo.enableHDREnhance() == 1) {
            if (mVideoFxProcessor.init()) {
                if (mSDREnhanceEffect == null) {
                    mSDREnhanceEffect = TVKPostProcessorFactory.createVideoFx(
                            TVKVideoFxType.EFFECT_SDR_ENHANCE);
                }
                mVideoFxProcessor.addFxModel(mSDREnhanceEffect);
                TVKLogUtil.i(TAG, "isNeedConnectPostProcess, add sdr enhance");
                return true;
            }
        } else if (mIsVideoProcessorConnected) {
            mVideoFxProcessor.removeFx(mSDREnhanceEffect);
            mSDREnhanceEffect = null;
            TVKLogUtil.w(TAG, "isNeedConnectPostProcess, remove sdr enhance");
        }

        return false;
    }

    /**
     * 是否开启后处理
     *
     * @param param 播放器参数
     * @param info  播放信息
     * @return 已关联后处理，或可使用超分或画质增强时返回true
     */
    public boolean isNeedEnablePostProcess(@NonNull TVKPlayerWrapperParam param,
                                           @NonNull TVKPlayerWrapperInfo info) {
        // Called first for its side effect of adding or removing effects. The result is true when
        // already connected, or when an effect was just added, the source is supported and the
        // processor has a render texture.
        boolean isNeedConnectPostProcess = isNeedConnectPostProcess(param, info);
        boolean isSupportPostProcess = isSupportPostProcess(param, info);
        return isVideoProcessorConnected() ||
                (isNeedConnectPostProcess && isSupportPostProcess && getRenderObject() != null);
    }

    /**
     * 判断当前播放模式能否支持后处理
     */
    public boolean isSupportPostProcess(@NonNull TVKPlayerWrapperParam param,
                                        @NonNull TVKPlayerWrapperInfo wrapperInfo) {

        // 截帧模式不使用后处理
        return !param.isVideoCaptureMode()
                // 仅支持非DRM片源
                && wrapperInfo.getDrmType() == NO_ENCRYTION_MODE
                // HDR片源不支持超分或者画质增强
                && !(wrapperInfo.isHDR10() || wrapperInfo.isCuvaHDR());
    }

    /**
     * 判断后处理是否已关联播放器
     *
     * @return true 已关联
     */
    public boolean isVideoProcessorConnected() {
        return mIsVideoProcessorConnected;
    }

    /**
     * 移除指定的后处理
     *
     * @param fx 需移除的效果模型
     */
    @Override
    public void removeFx(ITVKVideoFx fx) {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        mVideoFxProcessor.removeFx(fx);
    }

    /**
     * 设置SurfaceTexture的固定宽高
     *
     * @param width  宽
     * @param height 高
     */
    public void setFixSize(long width, long height) {
        // Only resizes an existing texture of a connected processor; both sizes are narrowed to
        // int.
        if (!mIsVideoProcessorConnected || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "no connect");
            return;
        }

        if (mVideoFxProcessor.getRenderObject() != null) {
            mVideoFxProcessor.getRenderObject().setDefaultBufferSize((int) width, (int) height);
        }
    }

    /**
     * 指定渲染输出对象
     *
     * @param renderSurface 输出目标
     */
    public void setRenderSurface(@Nullable ITVKRenderSurface renderSurface) {
        if (!mIsVideoProcessorConnected || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "setRenderSurface, not connect");
            return;
        }
        // A surface that is not ready is treated like null, leaving the processor without output
        // until this is called again.
        if (renderSurface != null && renderSurface.isSurfaceReady()) {
            mVideoFxProcessor.setRenderSurface(renderSurface.getRenderObject());
        } else {
            mVideoFxProcessor.setRenderSurface(null);
        }
    }

}
