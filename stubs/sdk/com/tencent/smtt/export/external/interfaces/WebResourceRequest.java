/*
 * Stand-in for the X5 web SDK's WebResourceRequest; the app only hands it on to its superclass.
 */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
