/*
 * Names QuickLoginServerApi under its own type, adding no members.
 */
package com.ralrotia.groupx.user.quick.login

interface CZQuickLoginServer : QuickLoginServerApi
