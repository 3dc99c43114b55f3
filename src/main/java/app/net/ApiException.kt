/*
 * Exception carrying an API error's type, code, message and payload.
 */
package app.net

class ApiException(val type: Int, val code: Int, val msg: String?, val data: Any?) :
    Exception("type=$type  code=$code  msg:$msg")
