package com.ralrotia.bamboo.component

/**
 * 列表请求返回的数据
 * @param data 请求返回的list
 * @param hasMore 是否还有更多数据
 * @param cursor 列表请求下一页请求参数
 */
data class ReqResultData(
    val data: List<Any>,
    val hasMore: Boolean,
    val cursor: Long
)
