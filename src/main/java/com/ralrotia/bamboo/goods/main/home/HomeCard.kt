/*
 * Sealed card type whose title defaults to an empty string.
 */
package com.ralrotia.bamboo.goods.main.home

sealed interface HomeCard {
    val title: String
        get() = ""
}
