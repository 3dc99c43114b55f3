/*
 * Notice payload with a title, content and forced flag; versionName is a plain constructor
 * parameter, so it is not stored.
 */
package com.ralrotia.bamboo.interceptor

class NoticeInfo(val title: String, val content: String, versionName: String, val forced: Boolean)
