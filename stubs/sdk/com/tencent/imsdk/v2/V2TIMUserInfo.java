/*
 * Stand-in for the IM SDK's V2TIMUserInfo: a message's sender. The app reads nothing from it.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
}
