/*
 * Holds one process-wide error callback in a static field; throwError forwards each
 * CameraException to it, or prints the stack trace when none is set.
 */
package com.tencent.cloud.huiyansdkface.wecamera.error;

import android.util.Log;

/**
 * 全局错误处理类
 */
public class CameraErrors {

    private static CameraErrorCallback sErrorCallback;

    public static void setErrorCallback(CameraErrorCallback errorCallback) {
        sErrorCallback = errorCallback;
    }

    /**
     * 抛出异常
     */
    public static void throwError(CameraException e) {
        // With no callback and a null exception nothing happens.
        if (sErrorCallback != null) {
            sErrorCallback.onException(e);
        } else if (e != null){
            // 并不期望自己抛错，如果没有配置回调则只打印堆栈
            e.printStackTrace();
        }
    }

    /**
     * 简单的错误处理，使用Log统一打印，务必注册成为Callback，在使用camera过程中分发错误。
     */
    public static CameraErrorCallback SIMPLE = new CameraErrorCallback() {
        private static final String TAG = "CameraErrorCallback";

        @Override
        public void onException(CameraException cameraException) {
            // SIMPLE only logs, and takes effect once passed to setErrorCallback.
            if(cameraException!=null){
                Log.e(TAG, String.format("camera exception: type=%s,msg=%s", cameraException.type(),
                        cameraException.getMessage()));
                cameraException.printStackTrace();
            }
        }
    };

}
