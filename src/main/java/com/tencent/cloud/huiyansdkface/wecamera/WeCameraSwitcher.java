/*
 * Swaps the active camera session for a new one: switchCamera puts a one-shot preview listener on
 * the new camera and a one-shot close listener on the current one, then stops the current camera.
 * When it reports closed, the new camera becomes current and is started, and once its preview
 * starts the callback is posted to the main thread. nextCamera only flips the stored facing and
 * touches no camera. With no current camera, switchCamera registers the listener but does not
 * start the new camera itself.
 */
package com.tencent.cloud.huiyansdkface.wecamera;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraDevice;

public class WeCameraSwitcher {

    public interface SwitchCallback {

        void onFinish();

    }

    /**
     * Bound to the main looper, so onFinish runs on the main thread whatever thread delivers
     * previewAfterStart.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private WeCamera mWeCamera;

    private CameraFacing mCameraFacing;

    public WeCameraSwitcher(CameraFacing cameraFacing, WeCamera initWeCamera) {
        mCameraFacing = cameraFacing;
        mWeCamera = initWeCamera;
    }

    /**
     * Anything not front becomes FRONT, so BACK gives FRONT and FRONT gives BACK; the result is
     * stored for the next call.
     */
    public CameraFacing nextCamera() {
        if (mCameraFacing.isFront()) {
            mCameraFacing = CameraFacing.BACK;
        } else {
            mCameraFacing = CameraFacing.FRONT;
        }
        return mCameraFacing;
    }


    public void switchCamera(final WeCamera weCamera, final SwitchCallback callback) {
        if (weCamera != null) {
            final WeCamera oldWeCamera = mWeCamera;
            weCamera.registerCameraListener(new WeCameraListener() {
                @Override
                public void previewAfterStart(CameraDevice device) {
                    super.previewAfterStart(device);
                    // Removing itself on the first preview start keeps later restarts of this
                    // camera from firing the callback again.
                    weCamera.unregisterCameraListener(this);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                }
            });

            if (oldWeCamera != null) {
                // The new camera starts only after the old one has closed, and the current
                // reference is replaced at that same moment.
                oldWeCamera.registerCameraListener(new CameraAdapter() {
                    @Override
                    public void cameraClosed() {
                        WeCameraSwitcher.this.mWeCamera = weCamera;
                        oldWeCamera.unregisterCameraListener(this);
                        weCamera.start();
                    }
                });
                oldWeCamera.stop();
            }
        }
    }


}
