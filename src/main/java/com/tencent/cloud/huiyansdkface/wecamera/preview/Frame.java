/*
 * Holds one camera preview frame: the raw byte buffer plus the preview size, image format,
 * orientation and camera facing needed to read it, all set once in the constructor and exposed
 * through read-only accessors.
 */
package com.tencent.cloud.huiyansdkface.wecamera.preview;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;

public class Frame {
    private Size previewSize;
    private byte[] data;
    private int imageFormat;
    private int previewOrientation;
    private CameraFacing mCameraFacing;

    /**
     * Orientation comes before format in this parameter list, the reverse of the field order; the
     * data array reference is stored as given.
     */
    public Frame(Size previewSize, byte[] data, int previewOrientation, int imageFormat
            , CameraFacing cameraFacing) {
        this.previewSize = previewSize;
        this.data = data;
        this.imageFormat = imageFormat;
        this.previewOrientation = previewOrientation;
        this.mCameraFacing = cameraFacing;
    }

    public CameraFacing cameraFacing() {
        return mCameraFacing;
    }

    public byte[] data() {
        return data;
    }

    public int imageFormat() {
        return imageFormat;
    }

    public int previewOrientation() {
        return previewOrientation;
    }

    public Size previewSize() {
        return previewSize;
    }
}
