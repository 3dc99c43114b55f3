/*
 * Stand-in for the face SDK camera's preview-size selector: the camera size that best fits a target
 * view size, by CameraUtils' rules.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import android.content.Context;
import android.graphics.Point;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;
import com.tencent.cloud.huiyansdkface.wecamera.utils.CameraUtils;

import java.util.List;

public class BestPreviewSizeSelector implements FeatureSelector<Size> {
    private final Context context;
    private Size targetSize;

    public BestPreviewSizeSelector(Context context) {
        this.context = context;
    }

    public BestPreviewSizeSelector size(Size targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    @Override
    public Size select(List<Size> source, CameraV cameraV) {
        Point best = CameraUtils.findBestPreviewResolution(source, targetSize,
                CameraUtils.getScreenRealOrientation(context), cameraV.orientation());
        return best == null ? null : new Size(best);
    }
}
