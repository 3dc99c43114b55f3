/*
 * String helpers for login: masking a phone number for display and checking whether a server
 * method name is a login call.
 */
package app.login.util

object LoginUtils {
    private val loginMethodNames = listOf(
        "LoginAndRegistPhoneNoWithCode",
        "loginandregistwithphoneno",
        "LoginAndRegistWithTokenVerify",
        "logingetvcode",
        "loginWithCode"
    )
    
    // Mask phone number: keep the first 3 characters and replace the next 4 with ****
    fun String.getShowPhone(): String {
        // For example, "13812345678" becomes "138****5678": indexes 3 to 6 are removed and four
        // asterisks are inserted in their place.
        if (this.length < 11) return this
        val builder = StringBuilder(this)
        builder.delete(3, 7)
        builder.insert(3, "****")
        return builder.toString()
    }
    
    fun matchesServerName(serverName: String): Boolean {
        // The match is a case-sensitive prefix test, so "logingetvcodeV2" also counts.
        return loginMethodNames.any { serverName.startsWith(it) }
    }
}
