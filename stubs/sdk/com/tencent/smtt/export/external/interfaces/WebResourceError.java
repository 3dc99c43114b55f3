/*
 * Stand-in for the X5 web SDK's WebResourceError; the app only hands it on to its superclass.
 */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
}
