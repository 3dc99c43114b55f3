/*
 * Wraps Gson parsing and serialisation so that any exception is logged and becomes null. Also
 * exposes the shared parser from ParserHolder, both as a function and as a property.
 */
package com.ralrotia.bamboo.util.ext

import com.ralrotia.commonutils.log.Logger
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Also gives null when Gson itself returns null, for example for null json.
 */
fun <T> Gson.fromJsonErrorNull(json: String?, typeOfT: Type): T? {
    return try {
        this.fromJson<T>(json, typeOfT)
    } catch (e: Exception) {
        Logger.i("GsonExt", "fromJsonErrorNullForJava, e=$e")
        null
    }
}

fun defaultGson(): Gson = ParserHolder.parser

val defaultGson: Gson get() = ParserHolder.parser

fun Gson.toJsonErrorNull(obj: Any?): String? {
    return try {
        this.toJson(obj)
    } catch (e: Exception) {
        Logger.i("GsonExt", "toJsonErrorNull, e=$e")
        null
    }
}
