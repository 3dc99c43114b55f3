/*
 * Extends LoginServerApi, overriding signOut only to delegate to the inherited default.
 */
package com.ralrotia.groupx.user.login.mamanger

import xplan.zz.login.fcgi.FcgiZzLogin

interface LoginApiWithSignOut: LoginServerApi {
    override suspend fun signOut(): FcgiZzLogin.FcgiSignOutRsp {
        return super.signOut()
    }
}
