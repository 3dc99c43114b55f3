/*
 * Sends a named event built from a list of key and value pairs. It drops pairs with a null key or
 * value, collects the rest into a map, and passes the map to EventReporter.send, which adds the
 * common properties.
 */
package com.ralrotia.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件上报
 */
public class ReportSender {

    /**
     * 上报参数
     */
    static public class ReportParam {
        public String key;
        public String value;

        public ReportParam(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * 获取上报的实例
     */
    static public final ReportSender getInstance() {
        return SenderHolder.instance;
    }

    /**
     * 基础上报接口：只负责上报
     *
     * @param eventName     事件名字
     * @param reportParams  参数列表
     */
    public void sendEvent(String eventName, List<ReportParam> reportParams) {
        // An empty name, or a null or empty list, sends nothing at all.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (reportParams != null && reportParams.size() > 0) {
            Map<String, String> params = new HashMap<String, String>();
            // For repeated keys the last pair wins.
            for (ReportParam kv : reportParams) {
                if (kv.key != null && kv.value != null) {
                    params.put(kv.key, kv.value);
                }
            }
            EventReporter.send(eventName,params);
        }
    }

    private ReportSender() {
    }

    private static class SenderHolder {
        private static final ReportSender instance = new ReportSender();
    }
}
