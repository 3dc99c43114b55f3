/*
 * Stand-in for the upgrade SDK's patch answer (not served): the app reads none of its fields.
 */
package com.tencent.upgrade.bean;

public class PatchData {
}
