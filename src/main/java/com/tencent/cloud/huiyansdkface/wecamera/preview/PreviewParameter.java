/*
 * Gathers the preview settings chosen for a camera session (preview size, image format, facing,
 * and the screen, camera and display orientations) in one mutable holder. Each setter returns the
 * same instance, so all values can be filled in one chained call, and the no-argument method of
 * the same name reads each value back.
 */
package com.tencent.cloud.huiyansdkface.wecamera.preview;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;

/**
 * Preview parameter, which contain the preview size.
 */
public class PreviewParameter {
    /**
     * Fields never set read back as null for the size and facing, and as zero for the format and
     * the three orientations.
     */
    private Size previewSize;
    private int imageFormat;

    private CameraFacing cameraFacing;
    private int screenOrientation;
    private int cameraOrientation;
    private int displayOrientation;

    public CameraFacing cameraFacing() {
        return cameraFacing;
    }

    public int cameraOrientation() {
        return cameraOrientation;
    }

    public int displayOrientation() {
        return displayOrientation;
    }

    public int imageFormat() {
        return imageFormat;
    }

    public Size previewSize() {
        return previewSize;
    }

    public int screenOrientation() {
        return screenOrientation;
    }

    /**
     * Setters reuse the getter names and return this rather than a copy, which is what allows the
     * calls to be chained.
     */
    public PreviewParameter cameraFacing(CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
        return this;
    }

    public PreviewParameter cameraOrientation(int cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
        return this;
    }

    public PreviewParameter displayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        return this;
    }

    public PreviewParameter imageFormat(int imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public PreviewParameter previewSize(Size previewSize) {
        this.previewSize = previewSize;
        return this;
    }

    public PreviewParameter screenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }
}
