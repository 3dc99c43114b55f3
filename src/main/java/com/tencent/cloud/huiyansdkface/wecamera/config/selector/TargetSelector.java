/*
 * Selects a feature value only if the supported list contains an equal element, returning the
 * configured target itself.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;

import java.util.List;

/**
 * 按照设置的简单的目标值匹配,若可以在source中发现则为该值，若无法找到则返回null。
 * 注意:内部使用equals判断相等，因此如果列表或者成员变量为非基本类型则复写成员变量实现。
 */
public class TargetSelector<T> implements FeatureSelector<T> {

    private T target;

    public TargetSelector(T target) {
        this.target = target;

        if (target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    @Override
    public T select(List<T> source, CameraV cameraV) {
        // A null or empty source yields null; comparison calls target.equals, so null list
        // elements never match and the target, never null, cannot throw here.
        if (source != null && source.size() != 0) {
            for (T t : source) {
                if (target.equals(t)) {
                    return target;
                }
            }
        }
        return null;
    }
}
