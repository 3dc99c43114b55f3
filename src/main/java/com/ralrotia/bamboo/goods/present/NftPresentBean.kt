package com.ralrotia.bamboo.goods.present

import androidx.databinding.Observable
import androidx.databinding.ObservableField

data class NftPresentBean(
    val targetId: ObservableField<String> = ObservableField(),
    val actionEnable: ObservableField<Boolean> = ObservableField(false)
) {
    init {
        // The action is enabled once the target id has at least 5 characters
        targetId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Runs only when targetId changes, so a value passed in at construction leaves
            // actionEnable false until the next set. Null counts as length 0: "1234" disables,
            // "12345" enables.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                actionEnable.set(targetId.get()?.length ?: 0 >= 5)
            }
        })
    }
}
