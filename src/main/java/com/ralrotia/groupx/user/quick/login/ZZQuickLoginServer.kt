package com.ralrotia.groupx.user.quick.login

/**
 * Marks the backend used by ZZQuickLoginServerImpl; it adds nothing to QuickLoginServerApi.
 */
interface ZZQuickLoginServer : QuickLoginServerApi{

}
