/*
 * Stand-in for the hot-fix SDK's analytics reporter (not served): nothing is uploaded; each report
 * is kept in memory as an ATTARecord whose url is the report's query, where a test can read it.
 */
package com.tencent.rfix.lib.atta;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RFixATTAReporter {
    private static volatile RFixATTAReporter instance;

    public final List<ATTARecord> records = new CopyOnWriteArrayList<>();
    private final String process;

    private RFixATTAReporter(Context context) {
        process = context.getPackageName();
    }

    public static synchronized RFixATTAReporter getInstance(Context context) {
        if (instance == null) {
            instance = new RFixATTAReporter(context);
        }
        return instance;
    }

    public boolean reportToATTA(Map<String, String> params) {
        Uri.Builder query = new Uri.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        records.add(new ATTARecord(records.size() + 1, process, query.build().getEncodedQuery()));
        return true;
    }
}
