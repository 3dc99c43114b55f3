/*
 * Holds the dialog's title, body and button text as observable fields for data binding, and the
 * button text defaults to a string resource.
 */
package com.ralrotia.bamboo.dialog

import androidx.databinding.ObservableField
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R

class DialogTextState(

    val title: ObservableField<String> = ObservableField(),

    val content: ObservableField<String> = ObservableField(),

    val actionText: ObservableField<String> = ObservableField(getString(R.string.privacy_req_enter))
)
