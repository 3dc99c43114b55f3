/*
 * Holds the fixed title text for a title list item.
 */
package com.ralrotia.bamboo.user.self

data class SelfTitleItemData(val title: String)
