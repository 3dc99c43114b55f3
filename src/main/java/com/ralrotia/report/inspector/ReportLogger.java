/*
 * Keeps one shared logger that merges caller data, beacon params and the app UID into an
 * InspectorItem for its writer thread. The log file sits in the app's files directory.
 */
package com.ralrotia.report.inspector;

import com.ralrotia.boot.beacon.BeaconUploader;
import com.ralrotia.commonutils.AppContextHolder;
import deviceinfo.DeviceInfoManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ReportLogger {


    private static final ReportLogger INSTANCE = new ReportLogger();
    private String fileName = "dm_data_log.txt";
    private File logFile;
    private LogWriterThread writerThread;
    private InspectorMarker marker;

    public static ReportLogger getInstance() {
        return INSTANCE;
    }

    private ReportLogger(){
        logFile = new File(AppContextHolder.getAppContext().getFilesDir(), fileName);
    }

    /**
     * Nothing is logged without a writer thread or while a marker is set; null data starts an
     * empty map.
     */
    public void log(String subAppName, Map data) {
        if(writerThread == null) {
            return;
        }
        if(marker != null) {
            return;
        }
        Map map = data == null? new HashMap() : new HashMap(data);
        // Later puts win: beacon params override the same keys from data, and A1 overrides both.
        map.putAll(BeaconUploader.getInstance().getAdditionalParams());
        map.put("A1", DeviceInfoManager.getInstance().getAppInfo().getUID());
        writerThread.write(new InspectorItem(subAppName, map));
        throw null;
    }


    class LogWriterThread extends Thread{

        public void write(InspectorItem item) {
            throw null;
        }

    }
}
