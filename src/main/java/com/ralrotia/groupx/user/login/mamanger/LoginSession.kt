/*
 * Process-wide mutable login token and account, both empty until assigned.
 */
package com.ralrotia.groupx.user.login.mamanger

object LoginSession {
    var token: String = ""
    var account: String = ""
}
