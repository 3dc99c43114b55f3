/*
 * Binds event bus subscriptions to a view model's lifetime and posts events.
 */
package com.ralrotia.core_lib.event

import androidx.lifecycle.Observer
import com.ralrotia.core_lib.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.reflect.KClass

/**
 * Events are keyed by the class's qualified name, both when posted and when observed.
 */
object EventBusUtil {

    fun <T : Any> observe(viewModel: BaseViewModel, clazz: KClass<T>, observer: Observer<T>) {
        LiveEventBus
            .get(clazz.qualifiedName!!, clazz.java)
            .observeForever(observer)
        // observeForever is not bound to any lifecycle, so the removal is registered as view model
        // cleanup. Local and anonymous classes have no qualifiedName, so the `!!` calls throw for
        // them.
        viewModel.addCleanup {
            LiveEventBus.get(clazz.qualifiedName!!, clazz.java)
                .removeObserver(observer)
        }

    }

    fun <T : Any> observeEvent(viewModel: BaseViewModel, clazz: KClass<T>, observer: Observer<T>) =
        observe(viewModel, clazz, observer)

    fun <T : Any> postEvent(event: T) {
        // The runtime class picks the channel, so an instance of a subclass reaches only the
        // observers of that subclass.
        LiveEventBus.get<T>(event::class.qualifiedName!!).post(event)
    }
}
