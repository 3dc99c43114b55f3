/*
 * Declares a user service type that adds nothing to UserServerApi's members.
 */
package com.ralrotia.groupx.user.manager

interface UserService: UserServerApi {

}
