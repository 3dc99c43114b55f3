package com.ralrotia.boot.beacon;

import java.util.Map;

/**
 * Uploads one event on BeaconUploader's thread. An event that cannot be reported yet (beacon not
 * installed or no qimei16) waits in the pending queue until the QIMEI arrives.
 */
class EventUploadTask extends UploadTask {
    private final boolean isSucceed;
    private final long elapse;
    private final long size;
    private final Map<String, String> params;
    private final boolean isRealtime;
    private final boolean isImmediate;

    EventUploadTask(String eventName, boolean isSucceed, long elapse, long size, Map<String, String> params,
                    boolean isRealtime, boolean isImmediate) {
        this.taskName = eventName;
        this.isSucceed = isSucceed;
        this.elapse = elapse;
        this.size = size;
        this.params = params;
        this.isRealtime = isRealtime;
        this.isImmediate = isImmediate;
    }

    @Override
    public void run() {
        if (!uploader.doUploadToBeacon(taskName, params, isRealtime, isSucceed, elapse, size, isImmediate)) {
            uploader.addPendingTask(this);
        }
    }

    @Override
    public String toString() {
        return "EventUploadTask{" + taskName + ", realtime=" + isRealtime + ", params=" + params + '}';
    }
}
