/*
 * Declares a UserServerApi subtype that adds no members of its own.
 */
package com.ralrotia.groupx.user.manager

interface UserServiceWithDefaults : UserServerApi
