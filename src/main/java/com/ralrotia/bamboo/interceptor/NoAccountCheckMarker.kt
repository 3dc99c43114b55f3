package com.ralrotia.bamboo.interceptor

/**
 * 注入该标记的[Activity]将不受账号状态监测
 */
interface NoAccountCheckMarker
