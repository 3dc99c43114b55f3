/*
 * Stand-in for the push service SDK's registration result (not served); the app reads none of it.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
