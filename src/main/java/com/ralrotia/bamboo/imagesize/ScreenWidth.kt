/*
 * Fixed width values, largest to smallest, each carried as an Int in value.
 */
package com.ralrotia.bamboo.imagesize

enum class ScreenWidth(
  val value: Int,
) {
  SCREEN_WIDTH(720),
  HALF_SCREEN_WIDTH(480),
  QUARTER_SCREEN_WIDTH(180),
  SMALL_ICON_WIDTH(80),
}
