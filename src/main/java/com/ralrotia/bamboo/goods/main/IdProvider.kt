/*
 * Exposes a Long id for the types that implement it.
 */
package com.ralrotia.bamboo.goods.main

interface IdProvider {

    val id :Long
}
