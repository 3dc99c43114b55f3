/*
 * Turns a throwable into a device_exception event. Its class name, message and stack frames, plus
 * the module and extra text, become parameters that are logged as JSON and then sent through
 * ReportSender.
 */
package com.ralrotia.report;

import com.ralrotia.commonutils.log.Logger;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报异常信息
 */
public class ExceptionReporter {

    public static void reportException(String module, Throwable e, String extra) {
        // A null throwable reports nothing.
        if (null == e) {
            return;
        }
        List<ReportSender.ReportParam> reportParams = Arrays.asList(
                new ReportSender.ReportParam("dev_type", "andorid"),
                new ReportSender.ReportParam("module", module),
                new ReportSender.ReportParam("err_type", "exception"),
                new ReportSender.ReportParam("err_code", e.getClass().getSimpleName()),
                new ReportSender.ReportParam("err_stack", Arrays.toString(e.getStackTrace())),
                new ReportSender.ReportParam("err_msg", e.getMessage()),
                new ReportSender.ReportParam("err_extra", extra)
        );

        JSONObject jsonObject = new JSONObject();
        try {
            // Null keys or values are skipped here, as sendEvent also drops them, so the debug
            // JSON shows what is sent.
            for (ReportSender.ReportParam reportParam : reportParams) {
                if (reportParam.key != null && reportParam.value != null) {
                    jsonObject.put(reportParam.key, reportParam.value);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        Logger.d("MvpErrorReport", jsonObject.toString());
        ReportSender.getInstance()
                .sendEvent("device_exception", reportParams);
    }
}
