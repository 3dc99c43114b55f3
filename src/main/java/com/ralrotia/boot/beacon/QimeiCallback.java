/*
 * Receives both QIMEI ids; from the cached path either one may be empty.
 */
package com.ralrotia.boot.beacon;

public interface QimeiCallback {

    void onQimeiReady(String qimei16, String qimei36);
}
