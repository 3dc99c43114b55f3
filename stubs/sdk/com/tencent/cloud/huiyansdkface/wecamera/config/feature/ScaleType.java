/*
 * Stand-in for the face SDK camera's preview scaling.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.feature;

public enum ScaleType {
    CROP_CENTER
}
