/*
 * Stand-in for the face SDK camera's feature selector: picks one of the values a camera offers.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;

import java.util.List;

public interface FeatureSelector<T> {
    /**
     * @return the chosen value, or null when none fits
     */
    T select(List<T> source, CameraV cameraV);
}
