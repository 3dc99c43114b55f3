/*
 * Declares UserFetcher as an interface that adds nothing beyond UserServerApi.
 */
package com.ralrotia.groupx.user.manager

interface UserFetcher : UserServerApi
