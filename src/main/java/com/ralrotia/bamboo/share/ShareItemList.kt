/*
 * Chainable collector of share entries: add and addAll return this, and toList hands out a copy
 * that later additions do not change.
 */
package com.ralrotia.bamboo.share

import java.util.ArrayList

class ShareItemList {
    private val items = ArrayList<ShareItem>()

    fun add(item: ShareItem): ShareItemList {
        items.add(item)
        return this
    }

    fun addAll(list: List<ShareItem>): ShareItemList {
        items.addAll(list)
        return this
    }

    fun toList(): List<ShareItem> {
        return items.toList()
    }

}
