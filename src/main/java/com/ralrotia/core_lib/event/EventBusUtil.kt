package com.ralrotia.core_lib.event

import androidx.lifecycle.Observer
import com.ralrotia.core_lib.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.reflect.KClass

/**
 * observeForever ignores lifecycles; the registered cleanup removes this same observer.
 */
fun <T : Any> BaseViewModel.observerEvent(clazz: KClass<T>, observer: Observer<T>) {
    LiveEventBus
        .get(clazz.qualifiedName,clazz.java)
        .observeForever(observer)
    addCleanup {
        LiveEventBus.get(clazz.qualifiedName,clazz.java)
            .removeObserver(observer)
    }

}


fun <T : Any> postEvent(event: T) {
    // Keyed by the runtime class name, so it reaches only observers of that exact class.
    LiveEventBus.get(event::class.qualifiedName).post(event)
}
