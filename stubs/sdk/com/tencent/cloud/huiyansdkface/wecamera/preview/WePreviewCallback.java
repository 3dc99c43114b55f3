/*
 * Stand-in for the face SDK camera's frame callback; no frames are taken here.
 */
package com.tencent.cloud.huiyansdkface.wecamera.preview;

public interface WePreviewCallback {
}
