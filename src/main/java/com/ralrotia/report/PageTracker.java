/*
 * Times page visits and reports enter and exit events. The single instance keeps one PageSession:
 * the page last entered and the time its timing began. reportPageEnter sends <type>_enter naming
 * the previous page as enter_from and then replaces the session, reportPageExit sends <type>_exit
 * with the elapsed milliseconds, and the background and foreground methods report against the
 * current session's page. Exit and background calls do nothing until some page has been entered,
 * and no method clears the session.
 */
package com.ralrotia.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上报页面的进入和退出的时间管理
 */
public class PageTracker {
    /**
     * Null until the first reportPageEnter with a usable type.
     */
    private PageSession currentSession = null;

    /**
     * The holder class loads on the first call, so the instance is created lazily.
     */
    static public final PageTracker getInstance() {
        return TrackerHolder.instance;
    }

    /**
     * A null list gives an empty map; for repeated keys the last entry wins.
     */
    private Map<String, String> toParamMap(List<ReportSender.ReportParam> exitData) {
        Map<String, String> param = new HashMap<String, String>();
        if (exitData != null) {
            for (ReportSender.ReportParam kv : exitData) {
                param.put(kv.key, kv.value);
            }
        }
        return param;
    }

    /**
     * 从前台退到后台的上报
     * @param exitData map封装的其他上报数据
     */
    public void reportBackgroundExit(List<ReportSender.ReportParam> exitData) {
        if (null == currentSession) {
            return;
        }

        long nowTime = System.currentTimeMillis();
        // Clamped to zero if the clock moved backwards since the session started.
        long duration = nowTime - currentSession.startTime;
        if (duration <= 0) {
            duration = 0;
        }
        // Restarting the timer here means the next measured duration starts from the moment the
        // app went to the background.
        currentSession.startTime = nowTime;

        Map<String, String> params = new HashMap<String, String>();
        params.put("duration", duration + "");
        // Added after duration, so an extra with the key duration replaces the measured value.
        params.putAll(toParamMap(exitData));

        EventReporter.send(currentSession.pageType + "_exit", params);
    }

    /**
     * 从后台回到前台的上报
     * @param enterData map封装的其他上报数据
     */
    public void reportForegroundEnter(List<ReportSender.ReportParam> enterData) {
        if (null == currentSession) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("enter_from", "continue");
        params.putAll(toParamMap(enterData));

        EventReporter.send(currentSession.pageType + "_enter", params);
    }

    /**
     * 离开此页面的上报
     * @param extras map封装的其他上报数据
     */
    public void reportPageExit(String type, List<ReportSender.ReportParam> extras) {
        if (null == currentSession) {
            return;
        }
        // Empty types and the IGNORE_PAGE_TYPE marker send nothing.
        if (TextUtils.isEmpty(type) || type.equals(ReportBaseActivity.IGNORE_PAGE_TYPE)) {
            return;
        }

        // Not clamped, and the session is kept, so the next page's enter can name this one in
        // enter_from.
        long duration = System.currentTimeMillis() - currentSession.startTime;
        Map<String, String> params = new HashMap<String, String>();
        params.put("duration", duration + "");
        if (extras != null) {
            for (ReportSender.ReportParam kv : extras) {
                params.put(kv.key, kv.value);
            }
        }

        EventReporter.send(type + "_exit", params);
    }

    /**
     * 进入此页面的上报
     *
     * @param extras map封装的其他上报数据
     */
    public void reportPageEnter(String type, List<ReportSender.ReportParam> extras) {

        if (TextUtils.isEmpty(type) || type.equals(ReportBaseActivity.IGNORE_PAGE_TYPE)) {
            return;
        }

        // Example: entering detail while the session holds home sends detail_enter with
        // enter_from=home; with no session it sends app_foreground.
        String enterFrom = "app_foreground";
        if (currentSession != null) {
            enterFrom = currentSession.pageType;
        }

        // 进入

        Map<String, String> params = new HashMap<String, String>();
        params.put("enter_from", enterFrom);
        if (extras != null) {
            for (ReportSender.ReportParam kv : extras) {
                params.put(kv.key, kv.value);
            }
        }

        EventReporter.send(type + "_enter", params);

        // The session is replaced only after sending, so the event above still names the previous
        // page.
        currentSession = new PageSession(type);
        currentSession.extras = extras;
    }

    private PageTracker() {
    }

    private static class TrackerHolder {
        private static final PageTracker instance = new PageTracker();
    }

    public static class PageSession {
        public String pageType;
        public long startTime;
        public List<ReportSender.ReportParam> extras;

        public PageSession(String pageType) {
            this.pageType = pageType;
            this.startTime = System.currentTimeMillis();
        }
    }
}
