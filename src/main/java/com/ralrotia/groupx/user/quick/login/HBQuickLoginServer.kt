/*
 * Names a QuickLoginServerApi subtype that adds no members of its own.
 */
package com.ralrotia.groupx.user.quick.login

interface HBQuickLoginServer : QuickLoginServerApi
