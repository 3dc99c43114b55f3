/*
 * Sets LiveData values from any thread and observes them as one-shot events.
 */
package com.ralrotia.bamboo.util.ext

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<T>.notifyData(value: T) {
    // On the main thread the value is set at once. Elsewhere postValue delivers it later on the
    // main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        this.postValue(value)
    }
}

fun <T> MutableLiveData<T>.setValueSafely(value: T) = notifyData(value)

fun <T> MutableLiveData<T>.observeWithoutCache(owner: LifecycleOwner, observer: Observer<T>) {
    this.observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            t?.let {
                observer.onChanged(it)
                // Resetting to null after delivery stops later observers from receiving the old
                // value, and the null itself is skipped by the check above.
                this@observeWithoutCache.value = null
            }
        }
    })
}
