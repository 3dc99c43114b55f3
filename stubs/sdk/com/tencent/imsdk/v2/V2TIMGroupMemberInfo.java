/*
 * Stand-in for the IM SDK's V2TIMGroupMemberInfo: a group member. The app reads nothing from it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
