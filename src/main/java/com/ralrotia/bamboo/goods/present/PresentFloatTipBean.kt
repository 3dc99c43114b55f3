/*
 * Holds observable values for a floating present tip: its image, its tip text and the isVisitBg
 * flag.
 */
package com.ralrotia.bamboo.goods.present

import androidx.databinding.ObservableField

data class PresentFloatTipBean(
    val presentImage: ObservableField<String> = ObservableField(),
    val tipStr: ObservableField<String> = ObservableField(),
    val isVisitBg: ObservableField<Boolean> = ObservableField()
)
