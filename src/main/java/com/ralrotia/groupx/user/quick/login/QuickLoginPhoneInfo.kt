/*
 * Holds a one-key login result; overdueTime defaults to 240000 ms unless set.
 */
package com.ralrotia.groupx.user.quick.login

data class QuickLoginPhoneInfo(
    //明文手机号
    val phone: String,
    val token: String,
    //消失时间 	有效期：默认4分钟
    val overdueTime: Long = 1000 * 60 * 4,
    //运营商
    val carrierType: Int,
)
