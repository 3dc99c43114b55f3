/*
 * Adds no members of its own; it only inherits LoginServerApi's.
 */
package com.ralrotia.groupx.user.login.mamanger

interface ZZLoginServerApi : LoginServerApi
