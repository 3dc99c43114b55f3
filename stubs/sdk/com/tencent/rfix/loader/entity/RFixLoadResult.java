/*
 * Stand-in for the hot-fix SDK's patch load result (not served); no patch loader runs here and the
 * app reads none of it.
 */
package com.tencent.rfix.loader.entity;

public class RFixLoadResult {
}
