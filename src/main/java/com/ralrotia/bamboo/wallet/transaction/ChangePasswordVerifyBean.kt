/*
 * Holds the verify form's observable fields and keeps canNext in step with name and id through one
 * shared callback.
 */
package com.ralrotia.bamboo.wallet.transaction

import androidx.databinding.Observable
import androidx.databinding.ObservableField

data class VerifyFormState(
    val phone: ObservableField<String>,
    val name: ObservableField<String> = ObservableField<String>(),
    val id: ObservableField<String> = ObservableField<String>(),
    val canNext: ObservableField<Boolean> = ObservableField<Boolean>(false)
) {
    private val canNextCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // canNext needs a non-empty name and an id of at least 18 characters, with null
            // counted as length 0. For example, "Li" with a 17-character id gives false, and with
            // an 18-character id gives true. phone is never checked.
            canNext.set((name.get()?.length ?: 0) > 0 && (id.get()?.length ?: 0) >= 18)
        }

    }

    init {
        name.addOnPropertyChangedCallback(canNextCallback)
        id.addOnPropertyChangedCallback(canNextCallback)
    }
}
