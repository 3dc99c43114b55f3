/*
 * Checks that VerityInputView reports a finished code only once six digits are typed. After setup,
 * the view's first child is the EditText that takes the digits. Typing five characters and then
 * six should give one not-finished callback, then the finished callback with the full code.
 */
package com.ralrotia.groupx.user.component

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import com.ralrotia.groupx.usermodule.BR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerityInputViewTest {

    @Test
    fun sixDigitsFinishTheCodeAndFewerDoNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VerityInputView(activity)
        activity.setContentView(view)
        val events = ArrayList<String>()
        // As the code page sets it up: one cell binding per digit, its bean under BR.bean.
        view.setup(dataBindingVariableId = BR.bean)
        view.onFinishCallback = { events.add(it) }
        view.notFinishCallback = { events.add("not finished") }
        // Lets work posted during setup run before the input is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val input = view.getChildAt(0) as EditText

        input.setText("12345")
        input.setText("123456")
        // Callbacks may be posted, so the main looper is drained before the events are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Seven children: the input plus one cell for each of the six digits.
        assertEquals(7, view.childCount)
        assertEquals(listOf("not finished", "123456"), events)
    }
}
