/*
 * Collects the selectors and operators used to configure a camera, through chained setters and
 * matching getters. Every feature selector defaults to NoneSelector.NONE, and its setter ignores
 * null, so those getters never return null. Zoom stays -1 unless a value from 0 to 1 is set. The
 * config operate list and the display orientation operator have no default and their setters
 * accept null, so callers must handle null for those two.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Fps;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.config.selector.NoneSelector;

import java.util.List;

public class CameraConfigSelectors {
    private DisplayOrientationOperator mDisplayOrientationOperator;
    private List<ConfigOperate> mConfigOperateList;
    /**
     * NoneSelector.NONE stands for "no selection" here, so consumers can call any feature getter
     * without a null check.
     */
    private FeatureSelector<Size> previewSize = NoneSelector.NONE;
    private FeatureSelector<Size> pictureSize = NoneSelector.NONE;
    private FeatureSelector<Size> videoSize = NoneSelector.NONE;
    private FeatureSelector<String> flashMode = NoneSelector.NONE;
    private FeatureSelector<String> focusMode = NoneSelector.NONE;
    private FeatureSelector<Fps> fpsFeatureSelector = NoneSelector.NONE;
    /**
     * -1 marks zoom as unset; only zoom(float) with an in-range value changes it.
     */
    private float zoom = -1F;

    public CameraConfigSelectors() {
    }

    /**
     * Returns the stored list itself, or null if configOperates(List) was never called.
     */
    public List<ConfigOperate> configOperates() {
        return mConfigOperateList;
    }

    public DisplayOrientationOperator displayOrientationOperator() {
        return mDisplayOrientationOperator;
    }

    public FeatureSelector<String> flashMode() {
        return flashMode;
    }

    public FeatureSelector<String> focusMode() {
        return focusMode;
    }

    public FeatureSelector<Fps> fps() {
        return fpsFeatureSelector;
    }

    public FeatureSelector<Size> pictureSize() {
        return pictureSize;
    }

    public FeatureSelector<Size> previewSize() {
        return previewSize;
    }

    public FeatureSelector<Size> videoSize() {
        return videoSize;
    }

    /**
     * Between 0.0 and 1.0, or -1 when not set.
     */
    public float zoom() {
        return zoom;
    }

    /**
     * Unlike the feature setters, this stores null as given and keeps the caller's list reference.
     */
    public CameraConfigSelectors configOperates(List<ConfigOperate> configOperates) {
        this.mConfigOperateList = configOperates;
        return this;
    }

    public CameraConfigSelectors displayOrientationOperator(DisplayOrientationOperator displayOrientationOperator) {
        this.mDisplayOrientationOperator = displayOrientationOperator;
        return this;
    }

    public CameraConfigSelectors flashMode(FeatureSelector<String> selector) {
        // A null selector keeps the current one; UpdateRequest.selectors relies on this to pass
        // unset selectors without losing the NONE default.
        if (selector != null) this.flashMode = selector;
        return this;
    }

    public CameraConfigSelectors focusMode(FeatureSelector<String> selector) {
        if (selector != null) this.focusMode = selector;
        return this;
    }

    public CameraConfigSelectors fps(FeatureSelector<Fps> selector) {
        if (selector != null) this.fpsFeatureSelector = selector;
        return this;
    }

    public CameraConfigSelectors previewSize(FeatureSelector<Size> selector) {
        if (selector != null) this.previewSize = selector;
        return this;
    }

    public CameraConfigSelectors pictureSize(FeatureSelector<Size> selector) {
        if (selector != null) this.pictureSize = selector;
        return this;
    }

    public CameraConfigSelectors videoSize(FeatureSelector<Size> selector) {
        if (selector != null) this.videoSize = selector;
        return this;
    }

    public CameraConfigSelectors zoom(float zoom) {
        // Out-of-range values are dropped silently: zoom(1.5f) keeps the previous value, while
        // zoom(0.5f) stores it. NaN fails both comparisons and is also dropped.
        if (zoom >= 0 && zoom <= 1) {
            this.zoom = zoom;
        }
        return this;
    }
}
