/*
 * Base class for Runnable upload jobs posted to the BeaconUploader handler. uploadEventWithMetrics
 * calls setUploader before posting.
 */
package com.ralrotia.boot.beacon;

public abstract class UploadTask implements Runnable {
    protected String taskName;
    protected BeaconUploader uploader;

    public String getTaskName() {
        return this.taskName;
    }

    public void setUploader(BeaconUploader beaconUploader) {
        this.uploader = beaconUploader;
    }
}
