/*
 * Holds contact account settings that Gson maps from JSON keys. Each field is exposed through a
 * getter that substitutes a default when the key is absent or null.
 */
package com.ralrotia.bamboo.setting

import com.ralrotia.bamboo.util.ext.getString
import com.google.gson.annotations.SerializedName
import com.tencent.bamboo.R

data class OfficialAccountsInfo(
    @SerializedName("name")
    private val mName: String? = null,

    @SerializedName("wxQRCode")
    private val mWxQrCode: String? = null,

    @SerializedName("wxName")
    private val mWxName: String? = null,

    @SerializedName("wxHeader")
    private val mWxHeader: String? = null,

    @SerializedName("customerServiceUrl")
    private val mCustomerServiceUrl: String? = null
) {

    private companion object{

        /**
         * These are resolved once, when the companion is first used, so later resource changes do
         * not reach these defaults.
         */
        private val DEFAULT_NAME = R.string.default_official_accounts_name.getString()
        private val DEFAULT_CONTACT_NAME = R.string.contact_the_official_name.getString()
    }


    /**
     * For example, JSON without a name key yields DEFAULT_NAME here.
     */
    val name: String get() = mName ?: DEFAULT_NAME

    /** The name the collection's bottom tip shows. */
    val accountName: String get() = name

    /**
     * When the key is missing, the fallback is a fixed image address.
     */
    val wxQrCode: String
        get() = mWxQrCode
            ?: "https://cdn.example/assets/wx-qrcode.png"

    val wxName: String
        get() = mWxName
            ?: DEFAULT_CONTACT_NAME

    val wxHeader: String
        get() = mWxHeader
            ?: "https://cdn.example/assets/contact-wechat-logo.png"

    val customerServiceUrl: String
    get() = mCustomerServiceUrl ?: ""

}
