/*
 * Checks the decline and agree paths of the user protocol dialog on a host activity whose view
 * model factory supplies UserProtocolViewModel. Dialogs are found by fragment tag in the host's
 * fragment manager. tap waits past the buttons' one-second guard, clicks a button inside the
 * tagged dialog and then runs the main looper so the resulting fragment changes settle. Declining
 * shows a detainment dialog, which can lead back to the protocol or finish the host; agreeing
 * stores consent, posts one event and keeps the dialog from showing again.
 */
package com.ralrotia.bamboo.user.protocol

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.core_lib.CoreBaseActivity
import com.tencent.bamboo.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserProtocolDialogTest {

    /** The home page's place: a page whose view models come from the app's factory. */
    class Host : CoreBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate because AppCompat activities
            // require it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }

        /**
         * Only UserProtocolViewModel is built by hand with its manager; every other class falls
         * back to its no-argument constructor.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                if (modelClass == UserProtocolViewModel::class.java) modelClass.cast(UserProtocolViewModel(UserProtocolManager()))!!
                else super.create(modelClass)
        }
    }

    /**
     * Declared as a property, so each test method gets a fresh activity, because JUnit creates a
     * new test instance for every test.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication())
    }

    private fun dialog(tag: String) = host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** A tap a while after the last, as a person's is: the buttons ignore one within a second. */
    private fun tap(tag: String, button: Int) {
        // Advances the looper clock by two seconds first, which clears the one-second window left
        // by the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog(tag)!!.requireView().findViewById<TextView>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun declineOffersAnotherLookOrExit() {
        UserProtocolDialog(host)
        tap("user_protocol", R.id.tv_left_text)
        // Declining removes the protocol dialog and brings up the one tagged
        // user_protocol_detainment.
        assertNull(dialog("user_protocol"))
        // The detainment dialog's right button brings the protocol back; declining again and then
        // choosing the left button finishes the host.
        tap("user_protocol_detainment", R.id.tv_right_text)
        tap("user_protocol", R.id.tv_left_text)
        tap("user_protocol_detainment", R.id.tv_left_text)

        assertTrue(host.isFinishing)
        // Exiting this way does not count as agreement.
        assertFalse(UserProtocolChecker.isAgreed())
    }

    @Test
    fun agreeStoresConsentAndPostsTheEvent() {
        val events = ArrayList<Any>()
        LiveEventBus.get<Any>(UserProtocolAgreedEvent::class.java.name).observeForever { events.add(it) }
        UserProtocolDialog(host)
        tap("user_protocol", R.id.tv_right_text)

        assertTrue(UserProtocolChecker.isAgreed())
        assertEquals(1, events.size)
        // Once consent is stored, a second dialog for the same host shows nothing.
        UserProtocolDialog(host)
        assertNull(dialog("user_protocol"))
    }
}
