/*
 * Completes an analytics event's properties and hands them to the log inspector and the uploader.
 * send adds an event_uuid when the caller gave none, the user id when it is nonzero, and the build
 * environment and app version. It then drops open_event_uuid, URL-encodes every value in place,
 * and logs and uploads that same map.
 */
package com.ralrotia.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotia.boot.beacon.BeaconUploader;
import com.ralrotia.commonutils.log.Logger;
import com.ralrotia.report.inspector.ReportLogger;
import deviceinfo.DeviceInfoManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventReporter {
    public static void send(@NonNull String eventName, @Nullable Map<String, String> properties) {
        // A null map is replaced so the common properties can still be added; a non-null map is
        // modified in place.
        if (null == properties) {
            properties = new HashMap<>();
        }
        if (!properties.containsKey("event_uuid")) {
            String eventUuid = UuidGenerator.generateUuid();
            properties.put("event_uuid", eventUuid);
        }
        //加入公共属性
        long uid = DeviceInfoManager.getInstance().getAppInfo().getUID();
        if (0 != uid) {
            properties.put("userid", uid + "");
        }

        int buildType = DeviceInfoManager.getInstance().getAppInfo().getBuildType();

        String env = "release";
        // Build type 1 maps to test, 2 to dev, and any other value to release.
        if (buildType == 1) {
            env = "test";
        } else if (buildType == 2) {
            env = "dev";
        }

        properties.put("env_biz", env);
        properties.put("env_version", DeviceInfoManager.getInstance().getAppInfo().getVersion());
        //移除open_event_uuid属性
        properties.remove("open_event_uuid");

        //编码
        Set<Map.Entry<String, String>> set = properties.entrySet();
        // Replacing the value of an existing key inside this loop is allowed because no entry is
        // added or removed; a null value makes the encoder throw, so it is logged and left
        // unencoded.
        for(Map.Entry<String, String> entry: set){
            try {
                properties.put(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (Exception e) {
                Logger.i("ReportUtil", "URLEncoder fail: " + entry.getValue());
            }
        }

        //打印日志
        ReportLogger.getInstance().log(eventName, properties);
        //上报
        BeaconUploader.getInstance().uploadEvent(eventName, properties);
    }
}
