/*
 * Stand-in for the upgrade SDK's event reporting (not served): nothing is uploaded; each event is
 * kept in memory as "name params", where a test can read it.
 */
package com.tencent.upgrade.report;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportHelper {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void report(String event, Map<String, ?> params) {
        events.add(params == null ? event : event + " " + params);
    }

    public static void reportInit(long costTime, int result) {
        events.add("init cost=" + costTime + " result=" + result);
    }
}
