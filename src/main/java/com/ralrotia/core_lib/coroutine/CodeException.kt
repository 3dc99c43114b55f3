package com.ralrotia.core_lib.coroutine

/**
 * 代表状态码为错误的异常，携带code，msg，data字段
 *
 * @property code Int
 * @property msg String?
 * @property data Any?
 * @constructor
 */
open class CodeException(val code: Int = 0, val msg: String? = null, val data: Any? = null) : Exception("code=$code  msg:$msg")
