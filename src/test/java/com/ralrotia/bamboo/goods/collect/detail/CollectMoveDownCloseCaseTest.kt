/*
 * Drives CollectMoveDownCloseCase with synthetic touch events to check that a downward drag which
 * starts below the card closes the detail screen only when it is long enough. The case runs in a
 * bare activity with a hand-built MainPagerBinding whose root holds a pager. A counter records
 * each call of the close callback. For the short drag, the test sets the root's translation by
 * hand and runs the main looper so the release animation can settle.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.os.Looper
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ralrotia.bamboo.base.ZZBaseActivity
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.databinding.MainPagerBinding
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.bamboo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CollectMoveDownCloseCaseTest {

    @Test
    fun aLongDragDownBelowTheCardClosesTheDetailAndAShortOneSpringsBack() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setAppContext(app)
        val activity = Robolectric.buildActivity(ZZBaseActivity::class.java).setup().get()
        // The factory builds the model from real collaborators. Its page size gives the y at which
        // every drag starts.
        val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                CollectDetailViewModel(CollectManager(UserInfoProfile(app), CollectStatus()), ConfigCache(app)) as T
        })[CollectDetailViewModel::class.java]
        // the screen's pager and root (the title bar's own binding waits for the app's binding mapper)
        val root = ConstraintLayout(activity).apply {
            tag = "layout/activity_collect_detail_0"
            // The pager carries the id the binding reads from the root.
            addView(ViewPager2(activity).apply { id = R.id.view_pager })
        }
        val binding = MainPagerBinding(null, root)
        var closed = 0
        val case = CollectMoveDownCloseCase(activity, binding) { closed++ }
        // Starting 10 px past the page size puts the touch below the card; for a page size of
        // 1000, drags start at y = 1010.
        val start = viewModel.getPageSize() + 10f
        // Each drag is a down at start, then a move and an up at start plus distance. x and time
        // stay 0, so only y changes.
        fun drag(distance: Float) = listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to distance, MotionEvent.ACTION_UP to distance)
            .forEach { (action, dy) -> case.onTouchEvent(MotionEvent.obtain(0, 0, action, 0f, start + dy, 0)) }

        // A 40 px drag is too short, so the close callback is not called.
        drag(40f)
        assertEquals(0, closed)
        // released where a drag left the card 40 px down, the card springs back
        case.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, start, 0))
        // The drag offset is set directly, so the release has something to spring back from.
        root.translationY = 40f
        case.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, start + 40f, 0))
        // One second of looper time lets the spring-back animation finish before the translation
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, root.translationY)
        // A 200 px drag closes the detail, exactly once.
        drag(200f)
        assertEquals(1, closed)
    }
}
