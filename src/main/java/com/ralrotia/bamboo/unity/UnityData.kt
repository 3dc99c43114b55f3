/*
 * Gson mapping for messages whose COMMAND field picks the concrete class. UnityCommand links each
 * command string to a class. Both Parser objects hand the JSON or object to the context with that
 * class, so subclass fields are read and written. Unrecognised commands fall back to UNKNOWN_DATA
 * and UnknownUnityData.
 */
package com.ralrotia.bamboo.unity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

@JsonAdapter(UnityData.Parser::class)
open class UnityData(
    @SerializedName("COMMAND") val command: UnityCommand
) {
    object Parser : JsonSerializer<UnityData>, JsonDeserializer<UnityData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): UnityData? {
            // For example, {"COMMAND":"event_notify"} matches NOTIFY_DATA without regard to case,
            // and the whole object is then parsed as UnityNotify. A missing COMMAND gives null.
            return json?.asJsonObject
                ?.get("COMMAND")
                ?.asString
                ?.let { UnityCommand.getClazzByProto(it) }
                ?.let { context?.deserialize(json, it) }
        }

        override fun serialize(
            src: UnityData?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return if (src == null || src.command.clazz == null) {
                null
            } else {
                // The command's class is used instead of the declared type, so subclass fields are
                // written.
                context?.serialize(src, src.command.clazz)
            }
        }
    }

    /**
     * "EVENT_NOTIFY" 即 [NOTIFY_DATA]
     * "EVENT_TRACK"  即 [TRACK_DATA]
     */
    @JsonAdapter(UnityCommand.Parser::class)
    enum class UnityCommand(val proto: String, val clazz: Class<*>) {
        NOTIFY_DATA("EVENT_NOTIFY", UnityNotify::class.java),
        TRACK_DATA("EVENT_TRACK", UnityTrackData::class.java),

        /**
         * 未知数据类型
         */
        UNKNOWN_DATA("EVENT_UNKNOWN", UnknownUnityData::class.java);

        object Parser : JsonSerializer<UnityCommand>, JsonDeserializer<UnityCommand> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): UnityCommand {
                // A JSON null or an unknown string both become UNKNOWN_DATA.
                return json?.let { fromProto(it.asString) } ?: UNKNOWN_DATA
            }

            override fun serialize(
                src: UnityCommand?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement {
                return if (src is UnityCommand) {
                    JsonPrimitive(src.proto)
                } else {
                    // toString returns proto, so this writes "EVENT_UNKNOWN".
                    JsonPrimitive(UNKNOWN_DATA.toString())
                }
            }
        }

        /**
         * Returns the wire string, which the fallback in serialize relies on.
         */
        override fun toString(): String {
            return proto
        }

        companion object {
            fun fromProto(proto: String): UnityCommand {
                // The match ignores case, so "event_track" gives TRACK_DATA. Any unmatched string
                // gives UNKNOWN_DATA.
                return UnityCommand.values().find { it.proto.equals(proto, ignoreCase = true) }
                    ?: UNKNOWN_DATA
            }

            /**
             * The command's class for a given string.
             */
            fun getClazzByProto(proto: String): Class<*>? {
                return fromProto(proto).clazz
            }
        }
    }
}
