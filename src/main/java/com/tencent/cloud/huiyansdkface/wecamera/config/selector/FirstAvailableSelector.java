/*
 * Chains several feature selectors into one: select asks each in array order, highest priority
 * first, and returns the first non-null answer, or null when every one declines.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.selector;

import com.tencent.cloud.huiyansdkface.wecamera.config.FeatureSelector;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;

import java.util.List;

/**
 * 根据输入的优先级选择规则生成一套新的选择构造，选择时会按照优先级的顺序逐个尝试，直到遇到第一个选择结果可用的规则。
 */
public class FirstAvailableSelector<T> implements FeatureSelector<T> {

    // high--------->low
    private FeatureSelector<T>[] priorities;

    public FirstAvailableSelector(FeatureSelector<T>[] priorities) {
        this.priorities = priorities;

        // Rejects a null or empty array, so every instance has at least one slot to try.
        if (priorities == null || priorities.length == 0) {
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    @Override
    public T select(List<T> ts, CameraV cameraV) {
        for (FeatureSelector<T> priority : priorities) {
            // Null slots are skipped.
            if (priority != null) {
                T possibleT = priority.select(ts, cameraV);
                if (possibleT != null) {
                    return possibleT;
                }
            }
        }
        return null;
    }
}
