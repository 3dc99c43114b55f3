/*
 * Factory methods for flash-mode selectors: each fixed mode is a TargetSelector matching one
 * Parameters.FLASH_MODE_* string against the camera's supported list, and firstAvailable chains
 * selectors by priority.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import android.hardware.Camera.Parameters;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;

/**
 * 常用闪光灯配置具体使用方式可以参考{@link FocusModeSelectors}
 */
public class FlashModeSelectors {
    public static FeatureSelector<String> flash(String flashMode) {
        return new TargetSelector<>(flashMode);
    }

    /**
     * Varargs arrive as an array, so calling this with no selectors throws
     * IllegalArgumentException from FirstAvailableSelector.
     */
    public static <T> FeatureSelector<T> firstAvailable(FeatureSelector<T>... selectors) {
        return new FirstAvailableSelector<>(selectors);
    }


    public static FeatureSelector<String> redEye() {
        return flash(Parameters.FLASH_MODE_RED_EYE);
    }

    public static FeatureSelector<String> torch() {
        return flash(Parameters.FLASH_MODE_TORCH);
    }

    public static FeatureSelector<String> autoFlash() {
        return flash(Parameters.FLASH_MODE_AUTO);
    }


    public static FeatureSelector<String> off() {
        return flash(Parameters.FLASH_MODE_OFF);
    }

    public static FeatureSelector<String> on() {
        return flash(Parameters.FLASH_MODE_ON);
    }

    /**
     * Front cameras get off only; other facings try red-eye, then auto, then off, taking the first
     * the camera lists. If even off is absent the result is null.
     */
    public static FeatureSelector<String> bestFlashMode(CameraFacing cameraFacing) {
        if (cameraFacing.isFront()) {
            return off();
        }
        return firstAvailable(redEye(), autoFlash(), off());
    }
}
