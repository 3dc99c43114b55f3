/*
 * Stand-in for the face SDK camera's preview view; no preview is drawn here.
 */
package com.tencent.cloud.huiyansdkface.wecamera.view;

public interface CameraView {
}
