/*
 * Holds one shared Gson, built lazily on first access, with custom adapters registered for
 * UnityData and UnityData.UnityCommand.
 */
package com.ralrotia.bamboo.util.ext

import com.ralrotia.bamboo.unity.UnityData
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class ParserHolder {
    companion object {
        val parser: Gson by lazy {
            GsonBuilder().apply {
                registerTypeAdapter(UnityData::class.java, UnityData.Parser)
                registerTypeAdapter(UnityData.UnityCommand::class.java, UnityData.UnityCommand.Parser)
            }.create()
        }

    }


}
