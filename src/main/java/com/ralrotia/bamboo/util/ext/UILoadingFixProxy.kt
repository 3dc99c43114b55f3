/*
 * Keeps a reference-counted loading dialog for each Context. showLoading opens a
 * LoadingDialogFragment on the first call and only increments the count afterwards. hideLoading
 * decrements the count, and dismisses the dialog when the count is 1 or the call is forced. As an
 * ActivityInterceptor, it force-hides every AppCompatActivity at ON_DESTROY so that activity's
 * entry is dropped.
 */
package com.ralrotia.bamboo.util.ext

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralrotia.bamboo.component.LoadingDialogFragment
import com.ralrotia.bamboo.interceptor.ActivityInterceptor
import com.ralrotia.commonutils.log.Logger

object UILoadingFixProxy : ActivityInterceptor {
    private val loadingHolders = ArrayMap<Context, IntValueHolder>()

    fun showLoading(context: Context, message: String) {
        // Example: two shows give value 2, the first hide lowers it to 1, and the second dismisses
        // and removes the entry. The message of a later show is ignored.
        var holder = loadingHolders[context]
        if (holder == null) {
            val loading = LoadingDialogFragment.show(context, message)
            loadingHolders[context] = IntValueHolder(value = 1, target = loading)
            Logger.info("UILoadingFixProxy show", "show loading")
            return
        }
        holder.value += 1
        Logger.info("UILoadingFixProxy show", "show loading + 1")
    }

    fun hideLoading(context: Context, force: Boolean) {
        // Hiding a context that has no entry does nothing.
        val holder = loadingHolders[context]
        holder?.run {
            if (force || value <= 1) {
                LoadingDialogFragment.dismiss(context)
                loadingHolders.remove(context)
            } else {
                value -= 1
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val appCompatActivity = activity as? AppCompatActivity ?: return
        appCompatActivity.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    hideLoading(appCompatActivity, true)
                }
            }
        )
    }
}
