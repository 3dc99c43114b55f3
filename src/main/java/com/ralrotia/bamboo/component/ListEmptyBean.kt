/*
 * Row model for an empty list: observable height and tip so the row updates in place, plus the
 * click listener for the row.
 */
package com.ralrotia.bamboo.component

import android.view.View
import androidx.databinding.ObservableField

data class ListEmptyBean(
    val height: ObservableField<Int>,
    val tip: ObservableField<String>,
    val onClick: View.OnClickListener
)
