/*
 * Stand-in for the face SDK camera's picture-size selector: the camera size that best fits the
 * screen, by CameraUtils' rules.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import android.content.Context;
import android.graphics.Point;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;
import com.tencent.cloud.huiyansdkface.wecamera.utils.CameraUtils;

import java.util.List;

public class BestPictureSizeSelector implements FeatureSelector<Size> {
    private final Context context;

    public BestPictureSizeSelector(Context context) {
        this.context = context;
    }

    @Override
    public Size select(List<Size> source, CameraV cameraV) {
        Point best = CameraUtils.findBestPictureSize(source, new Size(CameraUtils.getRealDisplaySize(context)),
                CameraUtils.getScreenRealOrientation(context), cameraV.orientation());
        return best == null ? null : new Size(best);
    }
}
