/*
 * Shows notice dialogs that arrive on the bus. The init block copies every bus NoticeInfo into
 * noticeLiveData, and each AppCompatActivity without NoNoticeMarker observes it with its own
 * lifecycle.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralrotia.bamboo.upgrade.UpgradeTipDialog
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.bamboo.util.ext.showDialog
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 公告弹窗拦截器
 */
internal class NoticeInterceptor : ActivityInterceptor {
    /**
     * Holds the pending notice; LiveData hands its current value to each newly active observer, so
     * a notice posted earlier reaches activities created later.
     */
    private val noticeLiveData = MutableLiveData<NoticeInfo?>()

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
        if (activity !is AppCompatActivity) return
        if (activity is NoNoticeMarker) return
        noticeLiveData.observe(activity, Observer {
            // Null is what the clear below stores, so there is nothing to show.
            if (it == null) return@Observer
            val force = it.forced
            // A non-forced notice is cleared before it is shown, so later activities skip it; a
            // forced one is never cleared here and shows again in each activity that becomes
            // active afterwards.
            if (!force) noticeLiveData.setValueSafely(null)
            val noticeDialog = UpgradeTipDialog.newInstance(it.title, it.content, it.forced)
            noticeDialog.showDialog(activity.supportFragmentManager)
        })
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    init {
        LiveEventBus.get(NoticeInfo::class.java.name, NoticeInfo::class.java).observeForever {
            noticeLiveData.setValueSafely(it)
        }
    }
}
