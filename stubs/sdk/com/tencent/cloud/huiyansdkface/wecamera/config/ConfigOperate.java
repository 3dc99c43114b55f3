/*
 * Stand-in for the face SDK camera's custom configuration step; none is given.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

public interface ConfigOperate {
}
