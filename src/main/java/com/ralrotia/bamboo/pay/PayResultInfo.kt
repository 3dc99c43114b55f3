/*
 * Holds one payment outcome: status 0 is success, PayProxy uses 1 for cancel, and any other status
 * is a failure code.
 */
package com.ralrotia.bamboo.pay

data class PayResultInfo(
    val status: Int,//0:成功
    val realNum: Int,
    val orderId: String,
) {
    fun isSuccess() = status == 0

    override fun toString(): String {
        return "PayResultInfo(status=$status, realNum=$realNum, orderId=$orderId)"
    }
}
