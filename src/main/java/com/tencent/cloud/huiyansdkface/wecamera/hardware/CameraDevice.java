package com.tencent.cloud.huiyansdkface.wecamera.hardware;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfig;
import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfigSelectors;
import com.tencent.cloud.huiyansdkface.wecamera.config.CameraSupportFeatures;
import com.tencent.cloud.huiyansdkface.wecamera.config.DisplayOrientationOperator;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.preview.PreviewParameter;
import com.tencent.cloud.huiyansdkface.wecamera.preview.PreviewProcessor;

/**
 * The camera device {@link CameraV} wrapper, manage the device life cycle and other resources.
 */
public interface CameraDevice<T extends CameraV>
        extends CameraConnector, CameraFeatureCollector, ZoomOperator, ConfigOperator {

    PreviewProcessor getPreviewProcessor();

    PreviewParameter getDisplayFeature();

    /**
     * Narrows the return type inherited from the connector to this device's camera type T, so
     * callers holding a CameraDevice get the concrete camera without a cast.
     */
    @Override
    T open(CameraFacing cameraFacing);


    void setDisplayOrientation(DisplayOrientationOperator operator, int displayOrientation);

    /**
     * Tell the camera where to draw the preview.
     *
     * @param view view
     */
    void setDisplayView(Object view);

    void startPreview();

    void stopPreview();

    /**
     * @return Whether focused successfully
     */
    boolean autoFocus();

    /**
     * These overrides restate members of the extended interfaces, so one implementation serves
     * callers through either type.
     */
    @Override
    CameraConfig updateConfig(CameraConfigSelectors mCameraConfigSelectors);

    @Override
    void takeZoom(float zoom);

    @Override
    void close();

    @Override
    CameraSupportFeatures getCameraFeatures();
}
