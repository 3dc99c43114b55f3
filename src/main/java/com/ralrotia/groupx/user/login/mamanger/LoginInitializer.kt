/*
 * Copies LoginSession's current token and account into LoginContext once, at construction; it does
 * not forward later changes.
 */
package com.ralrotia.groupx.user.login.mamanger

import android.content.Context
import framework.base.login.LoginContext

class LoginInitializer(private val context: Context) {
    init {
        LoginContext.setToken(context, LoginSession.token)
        LoginContext.setAccount(context, LoginSession.account)
    }
}
