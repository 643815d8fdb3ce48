/*
 * Checks that the tutorial opens only on the first launch of MainActivity. It also checks that
 * SlidingTutorialActivity keeps its pager, page dots, background color and right-hand button in
 * step. Tests set state on the views directly, then call driver.run before reading anything that
 * follows a page change.
 */
package cz.ixvofen.mbtitest

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import cz.ixvofen.pagedotsview.PageDots
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstMainScreenOpensTutorialOnce() {
        val first = AppDriver().start(Intent(context, MainActivity::class.java)).run(500)
        assertTrue(first.front is SlidingTutorialActivity)
        // The same launch repeated lands on MainActivity, so the tutorial opens only once.
        val later = AppDriver().start(Intent(context, MainActivity::class.java)).run(500)
        assertTrue(later.front is MainActivity)
    }

    @Test
    fun pagesDotsBackgroundAndClose() {
        val driver = AppDriver().start(Intent(context, SlidingTutorialActivity::class.java)).run(500)
        val activity = driver.front
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        val dots = activity.findViewById<PageDots>(R.id.pageIndicator)
        val background = activity.findViewById<View>(R.id.activityLayout)
        val right = activity.findViewById<TextView>(R.id.buttonRight)
        assertEquals(0, pager.currentItem)
        assertNotNull(activity.findViewById(R.id.p1))
        assertEquals(5, dots.childCount)
        assertEquals(0, dots.selectedDotIndex)

        // This black is expected to be replaced by R.color.background after the page change below.
        background.setBackgroundColor(Color.BLACK)
        pager.currentItem = 1
        driver.run(500)
        assertEquals(1, dots.selectedDotIndex)
        // The dots fade in as views; their images stay fully drawn.
        assertEquals(255, (dots.getChildAt(1) as ImageView).imageAlpha)
        assertEquals(ContextCompat.getColor(activity, R.color.background), (background.background as ColorDrawable).color)
        // A leftward fling across the dots moves their selection back by one.
        val t = SystemClock.uptimeMillis()
        // The events fall at x 300, 200 and 100 and at times t, t+10 and t+20, all on y 5, making
        // a 200-pixel leftward drag within 20 ms.
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            dots.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, 300f - 100 * i, 5f, 0))
        }
        assertEquals(0, dots.selectedDotIndex)

        // On page 4 of 5 the right button does not finish the activity. Only on the last page,
        // where it reads Close, does it finish.
        pager.currentItem = 3
        driver.run(500)
        right.performClick()
        assertFalse(activity.isFinishing)

        pager.currentItem = 4
        driver.run(500)
        assertEquals("Close", right.text.toString())
        right.performClick()
        assertTrue(activity.isFinishing)
    }
}
