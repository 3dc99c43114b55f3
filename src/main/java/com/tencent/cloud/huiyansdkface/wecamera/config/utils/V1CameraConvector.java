/*
 * Converts legacy android.hardware.Camera size and fps data into the library's own Size and Fps
 * types, dropping null or malformed entries.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.utils;

import android.hardware.Camera;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Fps;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 工具类，旧的CameraApi相关配置项进行二次组装
 */
public class V1CameraConvector {


    public static  Size convert(Camera.Size rawSize) {
       // Null input maps to null rather than to a zero Size.
       if (rawSize == null) {
           return null;
       }
       return new Size(rawSize.width, rawSize.height);
    }

    public static List<Size> convertAndSortSize(List<Camera.Size> source) {
       List<Size> sizeList = new ArrayList<>();
       if (source != null && source.size() > 0) {
           for(Camera.Size rawSize :source) {
               if (rawSize != null) {
                   sizeList.add(convert(rawSize));
               }
           }
       }
        // Sorted largest area first, e.g. 1280x720 (921600) comes before 640x480 (307200); a null
        // or empty source yields an empty list.
        Collections.sort(sizeList, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return rhs.getArea() - lhs.getArea();
            }
        });
       return sizeList;
    }


    public static List<Fps> convertAndSortFps(List<int[]> source) {
        if (source == null) {
            return Collections.emptyList();
        }
        final List<Fps> fpsList = new ArrayList<>();
        for (int[] raw : source) {
            // Ranges with fewer than two values are skipped; the first two become the Fps pair and
            // any extra values are ignored.
            if (raw != null && raw.length >= 2) {
                fpsList.add(new Fps(raw[0], raw[1]));
            }
        }
        return fpsList;
    }
}
