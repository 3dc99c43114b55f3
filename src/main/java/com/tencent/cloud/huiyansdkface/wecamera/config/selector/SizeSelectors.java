/*
 * Static factories that produce Size selectors for preview, video and picture configuration. The
 * screen-based variants take their target from CameraUtils.getRealDisplaySize and pass it to the
 * same selectors as the explicit-target variants.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.utils.CameraUtils;

/**
 * 选择一个较为合适的preview size
 */

public class SizeSelectors {

    /**
     * 选择可挑选capabilities中面积最大的size
     */
    public static FeatureSelector<Size> maxArea() {
        return new MaxAreaSelector();
    }

    /**
     * 将特定大小作为目标传给选择器SET值
     */
    public static FeatureSelector<Size> size(int width, int height) {
        // Matches only when a supported size equals this width and height exactly, using
        // Size.equals; otherwise the selector yields null.
        return new TargetSelector<>(new Size(width, height));
    }

    public static FeatureSelector<Size> bestPreviewSize(Context context, Size targetSize) {
        return new BestPreviewSizeSelector(context).size(targetSize);

    }

    /**
     * 默认使用当前屏幕大小作为参考
     */
    public static FeatureSelector<Size> bestPreviewSize4Screen(Context context) {
        return bestPreviewSize(context, new Size(CameraUtils.getRealDisplaySize(context)));

    }

    public static FeatureSelector<Size> bestVideoPreviewSize(Context context, Size targetSize) {
        // targetSize must be non-null, because the video selector reads its width and height in
        // select; when no size is found it falls back to 640x480.
        return new BestPreviewSize4VideoSelector(context).size(targetSize);
    }

    public static FeatureSelector<Size> bestVideoPreviewSize4Screen(Context context) {
        return bestVideoPreviewSize(context, new Size(CameraUtils.getRealDisplaySize(context)));
    }


    public static FeatureSelector<Size> bestPictureSize(Context context) {
        return new BestPictureSizeSelector(context);
    }

}
