/*
 * Gson-mapped permission name and its open flag, read from the JSON keys shown.
 */
package com.ralrotia.bamboo.web.plugin

import com.google.gson.annotations.SerializedName

data class PermissionData(
    @SerializedName("permissionName")
    private val permissionName: String,
    @SerializedName("permissionIsOpen")
    private val permissionIsOpen: Boolean
)
