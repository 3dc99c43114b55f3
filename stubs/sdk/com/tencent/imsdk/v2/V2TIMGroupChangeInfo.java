/*
 * Stand-in for the IM SDK's V2TIMGroupChangeInfo: one change of a group's info. The app reads nothing from it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
}
