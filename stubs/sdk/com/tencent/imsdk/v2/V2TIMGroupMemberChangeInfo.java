/*
 * Stand-in for the IM SDK's V2TIMGroupMemberChangeInfo: one change of a member's info. The app reads nothing from it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
}
