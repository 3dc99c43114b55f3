/*
 * Stand-in for the face SDK camera's largest-size selector.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;

import java.util.List;

public class MaxAreaSelector implements FeatureSelector<Size> {
    @Override
    public Size select(List<Size> source, CameraV cameraV) {
        Size best = null;
        if (source != null) {
            for (Size size : source) {
                if (best == null || size.getArea() > best.getArea()) {
                    best = size;
                }
            }
        }
        return best;
    }
}
