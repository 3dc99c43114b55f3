/*
 * Stand-in for the face SDK camera's empty selector: chooses nothing, so the camera keeps its own
 * setting.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;

import java.util.List;

public class NoneSelector<T> implements FeatureSelector<T> {
    @SuppressWarnings("rawtypes")
    public static final NoneSelector NONE = new NoneSelector();

    @Override
    public T select(List<T> source, CameraV cameraV) {
        return null;
    }
}
