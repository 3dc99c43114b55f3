package com.ralrotia.bamboo.interceptor

/**
 * 注入该标记的[Activity]将不接收[com.ralrotia.bamboo.interceptor.NoticeInterceptor]分发
 */
interface NoNoticeMarker
