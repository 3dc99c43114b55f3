/*
 * Stand-in for the face SDK camera's display-orientation strategy; none is given.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

public interface DisplayOrientationOperator {
}
