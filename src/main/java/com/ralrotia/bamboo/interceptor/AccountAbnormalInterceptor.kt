/*
 * Shows a toast when an account-abnormal event arrives on the bus and makes each observing
 * activity re-check login state. It also shows a kick-out dialog when a LoginPlaceholder event
 * arrives. The init block holds one process-wide bus observer, while onActivityCreated adds
 * per-activity observers tied to that activity's lifecycle. The other overrides only call the
 * interface's empty defaults.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.AccountAbnormalEvent
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.observeWithoutCache
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginPlaceholder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bamboo.R

internal class AccountAbnormalInterceptor : ActivityInterceptor {
    /**
     * Relay from the single bus observer to every activity's AccountRefreshObserver; nullable to
     * match the bus payload type.
     */
    private val abnormalLiveData = MutableLiveData<AccountAbnormalEvent?>()

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Marked activities and non-AppCompat activities get neither observer, since both
        // observers need an AppCompatActivity.
        if (activity is NoAccountCheckMarker) return
        if (activity !is AppCompatActivity) return
        // viewModels returns a Lazy, so the LoginViewModel is only created when
        // AccountRefreshObserver first reads it.
        val loginPlaceholderViewModel = activity.viewModels<LoginViewModel>()
        LiveEventBus.get(LoginPlaceholder::class.qualifiedName!!, LoginPlaceholder::class.java)
            .observe(activity, KickOutObserver(activity))
        abnormalLiveData.observeWithoutCache(activity, AccountRefreshObserver(activity, loginPlaceholderViewModel))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    /**
     * Runs once per interceptor instance, so each event shows one toast however many activities
     * are observing.
     */
    init {
        LiveEventBus
            .get(AccountAbnormalEvent::class.qualifiedName!!, AccountAbnormalEvent::class.java)
            .observeForever {
                ToastPoster.showToast(getString(R.string.account_abnormal_tip))
                abnormalLiveData.setValueSafely(it)
            }
    }
}
