/*
 * Handles one service command, turning a params string and Bundle into an optional reply.
 */
package com.ralrotia.bamboo.unity.service

import android.os.Bundle

interface CommandHandler {

    fun handle(params: String?, args: Bundle?): String?
}
