package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;
import com.tencent.cloud.huiyansdkface.wecamera.utils.CameraUtils;

import java.util.List;

/**
 * 提供最匹配预览大小的配置
 */

public class BestPreviewSize4VideoSelector implements FeatureSelector<Size> {

    public static final int NON_WIDTH = 640;
    public static final int NON_HEIGHT = 480;

    private Context mContext;
    private Size mTargetViewSize;

    public BestPreviewSize4VideoSelector(Context context) {
        this.mContext = context;
    }

    /**
     * 目标绘制的预览界面大小
     */
    public BestPreviewSize4VideoSelector size(Size size) {
        this.mTargetViewSize = size;
        return this;
    }

    @Override
    public Size select(List<Size> previewSizes, CameraV cameraV) {
        List<Size> videoSizes = cameraV.cameraSupportFeatures().supportVideoSizes();
        int cameraOrientation = cameraV.orientation();
        int screenRealDisplayRotation = CameraUtils.getScreenRealOrientation(mContext);
        // When the camera's mounted orientation and the screen rotation differ by 90 degrees, the
        // target view's width and height are swapped so they line up with the camera's sizes. This
        // swap is done on a local copy, so size() must be set first; a null target throws here.
        Size targetSize = mTargetViewSize;
        if (cameraOrientation % 180 != screenRealDisplayRotation % 180) {
            targetSize = new Size(mTargetViewSize.height,mTargetViewSize.width);
        }

        Size bestVideoSize = CameraUtils.getOptimalVideoSize(videoSizes,previewSizes,cameraV.cameraSupportFeatures()
        .preferredPreviewSize4Video(), targetSize);

       // If no video size matches, 640x480 is returned, so this selector never yields null.
       return bestVideoSize == null ? new Size(NON_WIDTH, NON_HEIGHT) : bestVideoSize;
    }
}
