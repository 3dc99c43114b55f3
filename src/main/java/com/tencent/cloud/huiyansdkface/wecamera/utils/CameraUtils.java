/*
 * Static helpers that turn the camera's supported sizes, the screen rotation and the sensor
 * rotation into choices for a camera session. The two size finders share one filter: drop sizes
 * below a pixel floor, swap width and height when camera and screen rotations differ by 90
 * degrees, drop sizes whose aspect ratio strays too far from the target, and return an exact match
 * early. They differ only in how they pick among the survivors. Other methods convert Surface
 * rotation constants to degrees, combine rotations into a frame rotation, build a picture
 * transform and read display sizes.
 */
package com.tencent.cloud.huiyansdkface.wecamera.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class for camera configuration.
 */
public class CameraUtils {
    private static final String TAG = "CameraUtils";
    /**
     * Pixel floor of 153600 (480 by 320); smaller sizes are dropped before any aspect check.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    /**
     * Largest allowed absolute gap between a candidate's width/height ratio and the target's. For
     * example, 1280x960 swapped to 960x1280 gives 0.75, which is 0.1875 away from the 0.5625 of a
     * 1080x1920 target, so it is rejected.
     */
    private static final double MAX_ASPECT_DISTORTION = 0.16;

    /**
     * @param sizes the supported picture sizes
     * @param previewSize the preview sizes
     * @param screenOrientation screen rotation in degrees
     * @param cameraRotation camera rotation in degrees
     * @return picture size
     */
    public static Point findBestPictureSize(List<Size> sizes, Size previewSize,
            int screenOrientation, int cameraRotation) {
        if (sizes == null) return null;

        // Filtering works on a copy, so the caller's list is left unchanged and the full list is
        // still there for the 640x480 fallback.
        List<Size> supportedPicResolutions = new ArrayList<>(sizes); // copy a list

        // True when the two rotations differ by 90 or 270 degrees; for example, screen 0 and
        // camera 90 give 0 != 90. Camera sizes are then compared with width and height swapped.
        boolean isCameraRotateScreen = screenOrientation % 180 != cameraRotation % 180;

        double screenAspectRatio = (double) previewSize.width / previewSize.height;

        // Remove sizes that are unsuitable
        Iterator<Size> it = supportedPicResolutions.iterator();
        while (it.hasNext()) {
            Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.getWidth();
            int realHeight = supportedPreviewResolution.getHeight();
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            //final screen rotation, camera rotation
            int itemWidth = isCameraRotateScreen ? realHeight : realWidth;
            int itemHeight = isCameraRotateScreen ? realWidth : realHeight;

            double aspectRatio =
                    (double) itemWidth / itemHeight;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            // An exact match returns at once, in the camera's own unswapped width and height; for
            // example, 1920x1080 is returned for a 1080x1920 target when the camera is rotated.
            if (itemWidth == previewSize.width && itemHeight == previewSize.height) {
                Point exactPoint = new Point(realWidth, realHeight);
                Log.d(TAG, "found preview resolution exactly matching screen resolutions: " + exactPoint);
                return exactPoint;
            }
        }

        // If a close-enough size was found, return it.
        // pick size of minimum diff
        int diff = Integer.MAX_VALUE;
        Size nearestCropSize = null;
        if (!supportedPicResolutions.isEmpty()) {
            for (Size size : supportedPicResolutions) {
                // Picks the surviving size whose getArea is closest to the target's; the strict
                // comparison keeps the earlier size on ties.
                int newDiff = Math.abs(size.getArea() - previewSize.getArea());
                if (newDiff < diff) {
                    diff = newDiff;
                    nearestCropSize = size;
                }
            }
            if (nearestCropSize != null) { // pick size of minimum size
                Point bestSize = new Point(nearestCropSize.width, nearestCropSize.height);
                Log.d(TAG, "using minimum diff picture resolution: " + bestSize);
                return bestSize;
            }
        }

        // No suitable size left, fall back to 640*480 if supported
        if (supportedPicResolutions.isEmpty()) {
            // Reached only when every size failed the pixel or aspect filter, so a 640x480 size is
            // returned here despite those filters. Null is returned if the list has no such size
            // or was empty.
            for (Size size : sizes) {
                // try to use 640*480 as default
                if (size.width == 640 && size.height == 480) {
                    return new Point(size.width, size.height);
                }
            }
        }

        return null;
    }


    /**
     * @param sizes the supported preview sizes
     * @param previewSize screen width and height
     * @param screenOrientation screen rotation in degrees
     * @param cameraRotation camera rotation in degrees
     * @return the best preview camera size
     */
    public static Point findBestPreviewResolution(List<Size> sizes, Size previewSize,
            int screenOrientation, int cameraRotation) {
        if (sizes == null) return null;

        List<Size> supportedPreviewResolutions = new ArrayList<>(sizes); // copy a list

        // Same rotation swap and filtering as findBestPictureSize; only the choice among the
        // survivors differs.
        boolean isCameraRotateScreen = screenOrientation % 180 != cameraRotation % 180;

        double screenAspectRatio = (double) previewSize.width / previewSize.height;

        // Remove sizes that are unsuitable
        Iterator<Size> it = supportedPreviewResolutions.iterator();
        while (it.hasNext()) {
            Size supportedPreviewResolution = it.next();
            int realWidth = supportedPreviewResolution.getWidth();
            int realHeight = supportedPreviewResolution.getHeight();
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            //final screen rotation, camera rotation
            int itemWidth = isCameraRotateScreen ? realHeight : realWidth;
            int itemHeight = isCameraRotateScreen ? realWidth : realHeight;

            double aspectRatio =
                    (double) itemWidth / itemHeight;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove();
                continue;
            }

            if (itemWidth == previewSize.width && itemHeight == previewSize.height) {
                Point exactPoint = new Point(realWidth, realHeight);
                Log.d(TAG,
                        "found preview resolution exactly matching screen resolutions: " + exactPoint);
                return exactPoint;
            }
        }

        // If a close-enough size was found, return it.
        if (!supportedPreviewResolutions.isEmpty()) {
            // Unlike the picture finder, this takes the first survivor in the input's order
            // instead of comparing sizes, so the result depends on how the supported list is
            // ordered.
            Size largestPreview = supportedPreviewResolutions.get(0);
            Point bestSize = new Point(largestPreview.width, largestPreview.height);
            Log.d(TAG, "using largest suitable preview resolution: " + bestSize);
            return bestSize;
        }

        // No suitable size left, fall back to 640*480 if supported
        if (supportedPreviewResolutions.isEmpty()) {
            for (Size size : sizes) {
                // try to use 640*480 as default
                if (size.width == 640 && size.height == 480) {
                    return new Point(size.width, size.height);
                }
            }
        }

        return null;
    }

    /**
     * Get the correct rotation with screen rotation and front camera rotation.
     *
     * @param cameraFacing the camera facing mode
     * @param screenOrientation screen rotation;
     * @param frameRotateTime frame rotate time ;
     * @return correct rotate time
     */
    public static int getCorrectRotation(CameraFacing cameraFacing,
            int screenOrientation, int frameRotateTime) {
        // Front cameras use (360 - (frame + screen) % 360) % 360; for example, frame 270 and
        // screen 0 give 90. Back cameras use (frame - screen + 360) % 360; for example, frame 90
        // and screen 90 give 0. Both results stay in 0..359 when the inputs are in 0..359 degrees.
        return cameraFacing.isFront() ?
                (360 - ((frameRotateTime + screenOrientation) % 360)) % 360
                : (frameRotateTime - screenOrientation + 360) % 360;
    }

    private static Display getDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    /**
     * Picks a video preview size no larger than choice. It prefers an exact aspect match with the
     * screen and then the height closest to the screen's, and returns null when nothing qualifies.
     */
    public static Size getOptimalVideoSize(List<Size> preferSizes, List<Size> mSupportedPreviewSizes, Size choice, Size screenResolution) {
        double targetRatio = (double) screenResolution.width / screenResolution.height;

        List<Size> choicePreviewSizes = null;
        if (preferSizes != null) {
            choicePreviewSizes = preferSizes;
        } else {
            choicePreviewSizes = mSupportedPreviewSizes;
        }

        // Removes, in place, every size whose getArea exceeds choice's. The list passed in
        // (preferSizes if given, otherwise mSupportedPreviewSizes) is therefore itself modified.
        Iterator<Size> it = choicePreviewSizes.iterator();
        while (it.hasNext()) {
            Size size = it.next();
            if (size.getArea() > choice.getArea()) {
                it.remove();
            }
        }

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        int targetHeight = screenResolution.height;

        // Try to find an size match aspect ratio and size
        for (Size size : choicePreviewSizes) {
            double ratio = (double) size.width / size.height;
            // The ratio must match within 0.001; for example, 1280x720 (1.7778) matches a
            // 1920x1080 screen.
            if (Math.abs(ratio - targetRatio) > 0.001) continue;
            if (Math.abs(size.height - targetHeight) < minDiff
                    && mSupportedPreviewSizes.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // The second pass drops the aspect requirement and keeps only the closest-height rule,
            // still limited to sizes found in the supported list.
            minDiff = Double.MAX_VALUE;
            for (Size size : choicePreviewSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff
                        && mSupportedPreviewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    public static Matrix getPictureMatrix(CameraFacing cameraFacing, int frameRotateTime) {
        Matrix matrix = new Matrix();
        // Front cameras are mirrored horizontally first, and postRotate then applies the rotation
        // after the mirror, so the order of the two steps matters.
        if (cameraFacing.isFront()) {
            //mirror
            matrix.setScale(-1, 1);
        }
        matrix.postRotate(frameRotateTime);
        return matrix;
    }

    public static Point getRealDisplaySize(Context context) {
        Point screenResolution = new Point();
        Display display = getDisplay(context);
        // getRealSize exists from API 17 and reports the full display size; older devices fall
        // back to the display's width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(screenResolution);
        } else {
            screenResolution.set(display.getWidth(), display.getHeight());
        }

        Log.i(TAG, String.format("real display size:%d,%d", screenResolution.x, screenResolution.y));

        return screenResolution;
    }

    public static int getScreenOrientation(Context context) {
        // Returns the raw Surface rotation constant (0 to 3), not degrees;
        // getScreenRealOrientation converts it.
        return getDisplay(context).getOrientation();
    }

    public static int getScreenRealOrientation(Context context) {
        return getScreenRealOrientation(getDisplay(context).getOrientation());
    }

    /*
     * 获取屏幕尺寸(单位为像素)
     */
    public static Rect getScreenRect() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = Resources.getSystem().getDisplayMetrics();
        // Reads the system resources' metrics, so the result does not depend on the app's context.
        Rect rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        return rect;
    }

    /**
     * Converts a screen rotation constant to degrees.
     *
     * @param screenOrientation {@link Surface}
     */
    public static int getScreenRealOrientation(int screenOrientation) {
        // Any value other than the three rotation constants, including ROTATION_0, maps to 0
        // degrees.
        switch (screenOrientation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }
}
