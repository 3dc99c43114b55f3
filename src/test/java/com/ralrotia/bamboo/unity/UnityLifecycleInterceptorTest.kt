/*
 * A Robolectric test listens for the event bus's cross-process broadcast, creates
 * UnityLifecycleInterceptor on the application and switches between two activities. It checks that
 * only one resume and one pause event are sent. Delivery is asynchronous, so the test waits before
 * asserting.
 */
package com.ralrotia.bamboo.unity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import backend.TestBackend
import com.jeremyliao.liveeventbus.ipc.core.ProcessorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnityLifecycleInterceptorTest {

    @Test
    fun onlyTheFirstResumeAndTheLastPauseAreBroadcastToTheOtherProcess() {
        val app = RuntimeEnvironment.getApplication()
        // the other process's event bus receives the broadcast and decodes the event
        val states = ArrayList<Int>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val event = ProcessorManager.getManager().createFrom(intent)
                // Other event types are ignored, and each state is compared below as a
                // Lifecycle.Event ordinal.
                if (event is UnityLifecycleEvent) states.add(event.state)
            }
        }, IntentFilter("intent.action.ACTION_LEB_IPC"))
        // The instance is not kept, so the test relies only on what constructing it does.
        UnityLifecycleInterceptor(app)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // moving to a second page: the first pauses, the second starts and resumes, the first stops
        first.pause()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.stop()
        second.pause().stop()
        // The broadcasts arrive asynchronously, so the test waits until two states have been
        // collected.
        TestBackend.await { states.size >= 2 }
        // The first activity's pause and the second's resume in between send nothing. Only the
        // opening resume and the final pause are expected, in that order.
        assertEquals(listOf(Lifecycle.Event.ON_RESUME.ordinal, Lifecycle.Event.ON_PAUSE.ordinal), states)
    }
}
