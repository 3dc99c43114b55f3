/*
 * Names the background styles as plain enum constants that carry no values or behavior.
 */
package com.ralrotia.bamboo.util

enum class BackgroundStyle {
    WHITE_TO_LIGHT_GREEN,        // 从白色到浅绿色
    PINK_TO_LIGHT_GREEN,         // 从粉红色到浅绿色
    TRANSLUCENT_PARALLELOGRAM_BANNER, // 半透明平行四边形横幅
    TRANSLUCENT_WHITE,            // 半透明白色
    PINK_TO_LIGHT_GREEN_124       // 从粉红色到浅绿色
}
