/*
 * Records what a camera reports it supports: frame-rate entries, flash and focus modes, picture,
 * preview and video sizes, a preferred preview size for video, and whether zoom works. Values are
 * set through chained setters and read back through same-named getters. Nothing is copied or
 * validated. Every list and the preferred size stay null until set, and zoomSupport stays false.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Fps;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;

import java.util.List;

public class CameraSupportFeatures {

    private List<Fps> mFps;

    /**
     * Null until preferredPreviewSize4Video(Size) is called; readers must allow for that.
     */
    private Size preferredPreviewSize4Video;

    private List<String> supportFlashModes;

    private List<String> supportFocusModes;

    private List<Size> supportPictureSizes;

    private List<Size> supportPreviewSizes;

    private List<Size> supportVideoSizes;

    /**
     * Defaults to false, so a camera whose zoom support was never recorded reads as unsupported.
     */
    private boolean zoomSupport = false;

    /**
     * Returns null if fps(List) was never called.
     */
    public List<Fps> fps() {
        return mFps;
    }

    public Size preferredPreviewSize4Video() {
        return preferredPreviewSize4Video;
    }

    public List<String> supportFlashModes() {
        return supportFlashModes;
    }

    public List<String> supportFocusModes() {
        return supportFocusModes;
    }

    public List<Size> supportPictureSizes() {
        return supportPictureSizes;
    }

    public List<Size> supportPreviewSizes() {
        return supportPreviewSizes;
    }

    public List<Size> supportVideoSizes() {
        return supportVideoSizes;
    }

    public boolean zoomSupport() {
        return zoomSupport;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through fps().
     */
    public CameraSupportFeatures fps(List<Fps> mFps) {
        this.mFps = mFps;
        return this;
    }

    public CameraSupportFeatures preferredPreviewSize4Video(Size preferredPreviewSize4Video) {
        this.preferredPreviewSize4Video = preferredPreviewSize4Video;
        return this;
    }

    public CameraSupportFeatures supportFlashModes(List<String> supportFlashModes) {
        this.supportFlashModes = supportFlashModes;
        return this;
    }

    public CameraSupportFeatures supportFocusModes(List<String> supportFocusModes) {
        this.supportFocusModes = supportFocusModes;
        return this;
    }

    public CameraSupportFeatures supportPictureSizes(List<Size> supportPictureSizes) {
        this.supportPictureSizes = supportPictureSizes;
        return this;
    }

    public CameraSupportFeatures supportPreviewSizes(List<Size> supportPreviewSizes) {
        this.supportPreviewSizes = supportPreviewSizes;
        return this;
    }

    public CameraSupportFeatures supportVideoSizes(List<Size> supportVideoSizes) {
        this.supportVideoSizes = supportVideoSizes;
        return this;
    }

    public CameraSupportFeatures zoomSupport(boolean zoomSupport) {
        this.zoomSupport = zoomSupport;
        return this;
    }

}
