/*
 * Stand-in for the face SDK camera's applied configuration; nothing reads it.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

public class CameraConfig {
}
