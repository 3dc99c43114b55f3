/*
 * Stand-in for the face SDK camera's configuration step.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfig;
import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfigSelectors;

public interface ConfigOperator {
    CameraConfig updateConfig(CameraConfigSelectors selectors);
}
