package com.ralrotia.bamboo.component

import androidx.databinding.ObservableField

/**
 * The state of the load-more item
 */
data class ListLoadMoreBean(
        val hasMore: ObservableField<Boolean>, val showText: ObservableField<String>
)
