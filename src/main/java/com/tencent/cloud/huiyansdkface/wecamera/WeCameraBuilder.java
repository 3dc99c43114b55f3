/*
 * Collects camera settings through chained setters that each return this builder, then turns them
 * into a WeCamera when build() is called. Every field starts with a default, so build() works even
 * if no setter is called. Most setters ignore null and keep the earlier value. build() packs the
 * size, flash, focus, fps, zoom, custom-config and orientation choices into a new
 * CameraConfigSelectors. It passes that, with the provider, view, facing, scale type, listener,
 * preview callback and thread flag, to the WeCamera constructor. errorCallback() and logger()
 * differ: they write static state in CameraErrors and WeCameraLogger at once instead of storing
 * anything here.
 */
package com.tencent.cloud.huiyansdkface.wecamera;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfigSelectors;
import com.tencent.cloud.huiyansdkface.wecamera.config.ConfigOperate;
import com.tencent.cloud.huiyansdkface.wecamera.config.DisplayOrientationOperator;
import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Fps;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.ScaleType;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;
import com.tencent.cloud.huiyansdkface.wecamera.config.selector.FlashModeSelectors;
import com.tencent.cloud.huiyansdkface.wecamera.config.selector.FocusModeSelectors;
import com.tencent.cloud.huiyansdkface.wecamera.config.selector.SizeSelectors;
import com.tencent.cloud.huiyansdkface.wecamera.error.CameraErrorCallback;
import com.tencent.cloud.huiyansdkface.wecamera.error.CameraErrors;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraProvider;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraProviders;
import com.tencent.cloud.huiyansdkface.wecamera.log.WeCameraLogger;
import com.tencent.cloud.huiyansdkface.wecamera.preview.WePreviewCallback;
import com.tencent.cloud.huiyansdkface.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * WeCamera 配置类
 */
public class WeCameraBuilder {

    private Context mContext;
    /**
     * Used unless provider() is called with a non-null provider.
     */
    private CameraProvider mCameraProvider = CameraProviders.v1();
    /**
     * Stays null unless into() is given a non-null view, and is passed to WeCamera as it is.
     */
    private CameraView mCameraView;
    private CameraListener mCameraListener;
    private boolean useMainThread = false;
    private ScaleType mScaleType = ScaleType.CROP_CENTER;
    private CameraFacing mCameraFacing = CameraFacing.BACK;
    private WePreviewCallback mWePreviewCallback = null;
    private DisplayOrientationOperator mDisplayOrientationOperator;

    /**
     * The four flash candidates are handed to firstAvailable in this order: red-eye, auto, torch,
     * off.
     */
    private FeatureSelector<String> mFlashModeSelector = FlashModeSelectors.firstAvailable(
            FlashModeSelectors.redEye(),
            FlashModeSelectors.autoFlash(),
            FlashModeSelectors.torch(),
            FlashModeSelectors.off());

    /**
     * The focus candidates (continuous picture, auto, fixed) are combined through
     * FlashModeSelectors.firstAvailable, the same combinator used for flash.
     */
    private FeatureSelector<String> mFocusModeSelector = FlashModeSelectors.firstAvailable(
            FocusModeSelectors.continuousPicture(),
            FocusModeSelectors.autoFocus(),
            FocusModeSelectors.fixed());

    private FeatureSelector<Size> mPreviewSizeSelector = SizeSelectors.maxArea();
    private FeatureSelector<Size> mPictureSizeSelector = SizeSelectors.maxArea();
    private FeatureSelector<Size> mVideoSizeSelector = SizeSelectors.maxArea();
    /**
     * Has no default, so build() passes null to fps() unless fps() was called with a non-null
     * selector.
     */
    private FeatureSelector<Fps> mFpsFeatureSelector;
    /**
     * -1 means zoom was never set. zoom() always stores a value in [0,1] or NaN, so build()
     * applies zoom only after zoom() has been called.
     */
    private float mZoom = -1f;
    private List<ConfigOperate> mConfigOperateList = new ArrayList<>();

    public WeCameraBuilder(Context context) {
        mContext = context;
    }

    public static WeCameraBuilder with(Context context) {
        return new WeCameraBuilder(context);
    }

    /**
     * 添加自定义配置
     */
    public WeCameraBuilder addConfig(ConfigOperate configOperate) {
        // A null operation is ignored.
        if (configOperate != null) {
            // contains() compares with equals, so an equal operation added twice is kept only
            // once.
            if (!mConfigOperateList.contains(configOperate)) {
                mConfigOperateList.add(configOperate);
            }
        }

        return this;
    }

    /**
     * 创建相机
     */
    public WeCamera build() {
        // Logs the library version string each time build() runs.
        WeCameraLogger.d("WeCamera", "wecamera version:v1.0.49", new Object[0]);
        // A new CameraConfigSelectors is made on each call. Repeated build() calls each get their
        // own selectors, built from the builder's state at that moment.
        CameraConfigSelectors cameraConfigSelectors = new CameraConfigSelectors()
                .previewSize(mPreviewSizeSelector)
                .pictureSize(mPictureSizeSelector)
                .videoSize(mVideoSizeSelector)
                .flashMode(mFlashModeSelector)
                .focusMode(mFocusModeSelector)
                .fps(mFpsFeatureSelector)
                .configOperates(mConfigOperateList)
                .displayOrientationOperator(mDisplayOrientationOperator);

        // zoom只能取[0,1]
        if (mZoom >= 0.0f && mZoom <= 1.0f) {
            cameraConfigSelectors.zoom(mZoom);
        }

        return new WeCamera(mContext, mCameraProvider, mCameraView,
                mCameraFacing, cameraConfigSelectors, mScaleType, mCameraListener, mWePreviewCallback, useMainThread);
    }

    /**
     * 设置相机生命周期回调
     */
    public WeCameraBuilder cameraListener(CameraListener cameraListener) {
        // Null is accepted here and clears any listener set earlier.
        this.mCameraListener = cameraListener;
        return this;
    }

    /**
     * 设置自定义 displayOrientation 策略
     */
    public WeCameraBuilder displayOrientationOperator(DisplayOrientationOperator displayOrientationOperator) {
        // Null is accepted and clears an earlier operator.
        mDisplayOrientationOperator = displayOrientationOperator;
        return this;
    }

    /**
     * 设置错误回调
     */
    public WeCameraBuilder errorCallback(CameraErrorCallback errorCallback) {
        if (errorCallback != null) {
            // The callback goes into static CameraErrors state, so it reaches beyond this builder.
            // Null leaves whatever callback was set before.
            CameraErrors.setErrorCallback(errorCallback);
        }

        return this;
    }

    /**
     * 设置拍摄方向：前置or后置
     */
    public WeCameraBuilder facing(CameraFacing facing) {
        // Null selects FRONT, even though the field's default is BACK. A builder that never calls
        // facing() uses the back camera, while facing(null) switches to the front camera.
        this.mCameraFacing = facing == null ? CameraFacing.FRONT : facing;
        return this;
    }

    /**
     * flash原型
     *
     * @param flashModeSelector flash原型
     */
    public WeCameraBuilder flashMode(FeatureSelector<String> flashModeSelector) {
        if (flashModeSelector != null) {
            this.mFlashModeSelector = flashModeSelector;
        }
        return this;
    }

    /**
     * focus原型
     *
     * @param focusModeSelector focus原型
     */
    public WeCameraBuilder focusMode(FeatureSelector<String> focusModeSelector) {
        if (focusModeSelector != null) {
            this.mFocusModeSelector = focusModeSelector;
        }
        return this;
    }

    public WeCameraBuilder fps(FeatureSelector<Fps> fpsFeatureSelector) {
        if (fpsFeatureSelector != null) {
            this.mFpsFeatureSelector = fpsFeatureSelector;
        }
        return this;
    }

    /**
     * 设置CameraView
     */
    public WeCameraBuilder into(CameraView cameraView) {
        if (cameraView != null) {
            // A null view keeps the earlier one instead of clearing it.
            mCameraView = cameraView;
        }

        return this;
    }

    public WeCameraBuilder logger(WeCameraLogger.ILog iLog) {
        if (iLog != null) {
            // Sets the static logger, so it affects all WeCameraLogger output, not just this
            // camera. Null keeps the current logger.
            WeCameraLogger.setLogger(iLog);
        }
        return this;
    }

    /**
     * 照片输出大小
     *
     * @param pictureSizeSelector 照片输出大小
     */
    public WeCameraBuilder pictureSize(FeatureSelector<Size> pictureSizeSelector) {
        if (pictureSizeSelector != null) {
            this.mPictureSizeSelector = pictureSizeSelector;
        }
        return this;
    }

    /**
     * 设置数据回调的处理类
     */
    public WeCameraBuilder previewFrameProcessor(WePreviewCallback previewCallback) {
        // Null is stored as given and removes an earlier preview callback.
        mWePreviewCallback = previewCallback;
        return this;

    }

    /**
     * 设置预览大小调整策略
     */
    public WeCameraBuilder previewScale(ScaleType scaleType) {
        if (scaleType != null) {
            mScaleType = scaleType;
        }

        return this;
    }

    /**
     * 预览大小
     *
     * @param previewSizeSelector 预览大小
     */
    public WeCameraBuilder previewSize(FeatureSelector<Size> previewSizeSelector) {
        if (previewSizeSelector != null) {
            this.mPreviewSizeSelector = previewSizeSelector;
        }
        return this;
    }

    /**
     * 设置相机 provider
     */
    public WeCameraBuilder provider(CameraProvider cameraProvider) {
        if (cameraProvider != null) {
            this.mCameraProvider = cameraProvider;
        }
        return this;
    }

    /**
     * 回调线程
     *
     * @param useMainThread 是否在主线程回调
     */
    public WeCameraBuilder useMainThread(boolean useMainThread) {
        // Only stored here; build() passes it to the WeCamera constructor.
        this.useMainThread = useMainThread;
        return this;
    }

    /**
     * 缩放比例
     *
     * @param zoom [0 , 1]
     */
    public WeCameraBuilder zoom(float zoom) {
        // An out-of-range zoom is reset to 0, not clamped to the nearer end: zoom(1.5f) stores 0,
        // not 1. NaN passes both checks and is stored unchanged.
        if (zoom > 1.0f || zoom < 0) {
            zoom = 0;
        }
        this.mZoom = zoom;
        return this;
    }

}
