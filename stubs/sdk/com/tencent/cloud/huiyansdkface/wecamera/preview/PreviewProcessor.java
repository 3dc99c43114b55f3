/*
 * Stand-in for the face SDK camera's frame processor; nothing reads frames here.
 */
package com.tencent.cloud.huiyansdkface.wecamera.preview;

public interface PreviewProcessor {
}
