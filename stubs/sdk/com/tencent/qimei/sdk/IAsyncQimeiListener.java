/*
 * Stand-in for the QIMEI SDK's listener (not served): hears the id once it is issued.
 */
package com.tencent.qimei.sdk;

public interface IAsyncQimeiListener {
    void onQimeiDispatch(Qimei qimei);
}
