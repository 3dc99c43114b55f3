/*
 * Stand-in for the upgrade SDK's request (not served): a JSON body and its headers.
 */
package com.tencent.upgrade.bean;

import com.tencent.upgrade.util.LogUtil;

import java.util.Map;

public class HttpPostParams {
    public final String body;
    public final Map<String, String> headers;

    public HttpPostParams(String body, Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
    }

    public void print() {
        LogUtil.d("HttpPostParams", "headers = " + headers + ", body = " + body);
    }
}
