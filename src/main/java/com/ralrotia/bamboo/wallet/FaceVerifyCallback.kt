/*
 * Receives the final face-verification outcome: an error message or success.
 */
package com.ralrotia.bamboo.wallet

interface FaceVerifyCallback {
    fun onError(error: String)
    fun onSuccess()
}
