/*
 * Scales a size to a target width while keeping its aspect ratio, then either covers the target
 * (crop) or fits inside it (fit).
 */
package com.tencent.cloud.huiyansdkface.wecamera.utils;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;

public class MathUtils {

    /**
     * For example, 1920x1080 into 1080x1080 gives height 607, which is too short, so the width
     * becomes 1921 and 1921x1080 covers the target.
     */
    public static final Size crop(Size original, Size target) {
        float originScale = (float) original.width / target.width;
        int temp_h = (int) (original.height / originScale);

        if (temp_h >= target.height) {
            return new Size(target.width, temp_h);
        }

        int temp_w = (int) (target.width / ((float) temp_h / target.height));
        return new Size(temp_w, target.height);
    }

    /**
     * The same inputs here give 1080x607.
     */
    public static final Size fit(Size original, Size target) {

        float originScale = (float) original.width / target.width;
        int temp_h = (int) (original.height / originScale);

        if (temp_h <= target.height) {
            return new Size(target.width, temp_h);
        }

        int temp_w = (int) (target.width / ((float) temp_h / target.height));
        return new Size(temp_w, target.height);
    }
}
