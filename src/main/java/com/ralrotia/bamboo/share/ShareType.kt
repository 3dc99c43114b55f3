/*
 * Names share modes by a string value and parses such strings back to a mode.
 */
package com.ralrotia.bamboo.share

/**
 * 分享类型
 */
enum class ShareType(val value: String) {
    WITH_SAVE_GALLERY("save_gallery"),

    WITH_FEEDBACK("feedback"),

    /**
     * 默认类型
     */
    DEFAULT("default");

    companion object {
        /**
         * Null, unknown strings and "default" itself all fall to else and give DEFAULT.
         */
        fun fromValue(typeName: String?): ShareType {
            return when (typeName) {
                WITH_SAVE_GALLERY.value -> {
                    WITH_SAVE_GALLERY
                }
                WITH_FEEDBACK.value -> {
                    WITH_FEEDBACK
                }
                else -> {
                    DEFAULT
                }
            }
        }
    }

}
