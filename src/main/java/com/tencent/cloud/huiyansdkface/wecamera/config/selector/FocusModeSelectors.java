/*
 * Builds focus-mode selectors, each a TargetSelector that returns its Parameters.FOCUS_MODE_*
 * string only when the camera's supported list contains it. The two best methods chain these
 * through FlashModeSelectors.firstAvailable so a preferred mode falls back to weaker ones.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import android.hardware.Camera.Parameters;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;

/**
 * 为方便调用各同学传递Parameters.FOCUS_MODE_*值，提供下列封装选择器方便快速调用，这些选择器的具体作用含义请参见{@link Parameters}。
 */

public class FocusModeSelectors {

    private static TargetSelector<String> focus(String focus) {
        return new TargetSelector<>(focus);
    }

    public static TargetSelector<String> autoFocus() {
        return focus(Parameters.FOCUS_MODE_AUTO);
    }

    public static TargetSelector<String> continuousPicture() {
        return focus(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    public static TargetSelector<String> continuousVideo() {
        return focus(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    public static TargetSelector<String> edof() {
        return focus(Parameters.FOCUS_MODE_EDOF);
    }

    public static TargetSelector<String> fixed() {
        return focus(Parameters.FOCUS_MODE_FIXED);
    }

    public static TargetSelector<String> infinity() {
        return focus(Parameters.FOCUS_MODE_INFINITY);
    }

    public static TargetSelector<String> macro() {
        return focus(Parameters.FOCUS_MODE_MACRO);
    }

    /**
     * Still-picture preference: continuous-picture, else auto, else fixed; null if the camera
     * supports none of the three.
     */
    public static FeatureSelector<String> bestFocusMode() {
        return FlashModeSelectors.firstAvailable(continuousPicture(), autoFocus(),
                fixed());
    }

    /**
     * 录影场景，优先使用continuous-video
     */
    public static FeatureSelector<String> bestFocusMode4Video() {
        // Same fallback chain as bestFocusMode, with continuous-video leading instead of
        // continuous-picture.
        return FlashModeSelectors.firstAvailable(continuousVideo(), autoFocus(),
                fixed());
    }

}
