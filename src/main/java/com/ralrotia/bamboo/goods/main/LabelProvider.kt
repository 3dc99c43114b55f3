/*
 * Exposes a string label for the types that implement it.
 */
package com.ralrotia.bamboo.goods.main

interface LabelProvider {
    val label: String
}
