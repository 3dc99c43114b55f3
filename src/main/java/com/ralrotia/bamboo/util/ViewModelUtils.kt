/*
 * Fetches ViewModels from an owner's ViewModelStore, so repeated requests for one class on the
 * same owner return the same instance while that store lives.
 */
package com.ralrotia.bamboo.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <T : ViewModel> FragmentActivity.getViewModel(clazz: Class<T>): T {
    return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(clazz)
}

fun <T : ViewModel> ViewModelStoreOwner.getViewModel(clazz: Class<T>): T {
    return ViewModelProvider(this).get(clazz)
}

object ViewModelUtils {
    /**
     * Resolves to the FragmentActivity extension, the more specific overload, which uses the
     * activity's default factory.
     */
    fun <T : ViewModel> getViewModel(activity: FragmentActivity, clazz: Class<T>): T = activity.getViewModel(clazz)

    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T = owner.getViewModel(clazz)
}
