/*
 * Holds pending third-party login info, which LoginManager reads and clears after login.
 */
package com.ralrotia.groupx.user.login.mamanger

class ThirdLoginHolder {
    var thirdLoginInfo: ThirdLoginUserInfo? = null
}
