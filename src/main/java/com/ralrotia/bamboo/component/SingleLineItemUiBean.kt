/*
 * Data-binding state for a single-line row: observable icon, content and description text, plus a
 * font flag.
 */
package com.ralrotia.bamboo.component

import androidx.databinding.ObservableField

data class SingleLineItemUiBean(
    val icon: ObservableField<String>,
    val content: ObservableField<String>,
    val desc: ObservableField<String>,
    val useSpecialFont: Boolean = false,
)
