package com.ralrotia.groupx.user.login.mamanger

/**
 * @类名 LoginPlaceholder
 */
class LoginPlaceholder
