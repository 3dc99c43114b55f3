/*
 * Describes a change to an open camera's flash mode, focus mode and extra config operations,
 * assembled with the nested Builder. selectors() turns it into a CameraConfigSelectors, and any
 * selector left null falls back to NoneSelector.NONE there.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config;

import java.util.ArrayList;
import java.util.List;

public class UpdateRequest {

    private FeatureSelector<String> flashModeSelector;
    private FeatureSelector<String> focusModeSelector;
    private List<ConfigOperate> mConfigOperateList;

    public UpdateRequest(FeatureSelector<String> flashModeSelector, FeatureSelector<String> focusModeSelector, List<ConfigOperate> mConfigOperateList) {
        this.flashModeSelector = flashModeSelector;
        this.focusModeSelector = focusModeSelector;
        this.mConfigOperateList = mConfigOperateList;
    }


    public FeatureSelector<String> flashMode() {
        return flashModeSelector;
    }

    public FeatureSelector<String> focusMode() {
        return focusModeSelector;
    }

    /**
     * Builds a new CameraConfigSelectors on each call. Its setters ignore null selectors, so unset
     * ones become NONE, while the operate list reference is shared, not copied.
     */
    public CameraConfigSelectors selectors() {
        return new CameraConfigSelectors()
                .flashMode(flashModeSelector)
                .focusMode(focusModeSelector)
                .configOperates(mConfigOperateList);
    }

    public static class Builder {

        private FeatureSelector<String> flashModeSelector;
        private FeatureSelector<String> focusModeSelector;
        /**
         * Starts empty, so create() never passes a null list.
         */
        private List<ConfigOperate> mConfigOperateList = new ArrayList<>();

        public UpdateRequest create() {

            // Hands over the builder's own list, so operations added after create() also appear in
            // the request.
            return new UpdateRequest(
                    flashModeSelector
                    , focusModeSelector
                    , mConfigOperateList);
        }


        public Builder flashMode(FeatureSelector<String> selector) {
            this.flashModeSelector = selector;
            return this;
        }


        public Builder focusMode(FeatureSelector<String> selector) {
            this.focusModeSelector = selector;
            return this;
        }


        public Builder addConfig(ConfigOperate operate) {
            // Skips null and anything already present by equals; adding the same operation twice
            // leaves one entry.
            if (operate != null && !mConfigOperateList.contains(operate))
                mConfigOperateList.add(operate);
            return this;
        }

    }

}
