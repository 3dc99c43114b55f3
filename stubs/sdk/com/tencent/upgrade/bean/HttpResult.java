/*
 * Stand-in for the upgrade SDK's service answer (not served): code 0 is success, data the result.
 */
package com.tencent.upgrade.bean;

public class HttpResult<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
