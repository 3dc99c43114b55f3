/*
 * Stand-in for the face SDK camera's size: width and height in pixels, equal when both are.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.feature;

import android.graphics.Point;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size(Point point) {
        this(point.x, point.y);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getArea() {
        return width * height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
