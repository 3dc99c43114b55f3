/*
 * Holds the picker's chosen media; images returns the same imageList.
 */
package com.ralrotia.bamboo.util

import com.ralrotia.mediaPicker.internal.entity.AlbumMedia

class SelectedImages(val imageList: List<AlbumMedia>, original: Boolean) {
    /** The name EditInfoFragment reads. */
    val images: List<AlbumMedia> get() = imageList
}
