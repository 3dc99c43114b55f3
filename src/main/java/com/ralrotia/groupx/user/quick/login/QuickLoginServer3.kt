package com.ralrotia.groupx.user.quick.login

/**
 * Marks the backend used by QuickLoginServerImpl3; it adds nothing to QuickLoginServerApi.
 */
interface QuickLoginServer3 : QuickLoginServerApi{

}
