/*
 * Immutable event payload holding just one user id, compared by value.
 */
package com.ralrotia.groupx.user.manager

data class UserLogoutDeleteEvent(
    val uid: Long,
)
