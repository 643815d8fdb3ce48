/*
 * Checks that PageTransformer.apply gives each PageEffect to the child with its id at a given page
 * position and skips ids the page lacks.
 */
package tutorial

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageTransformerTest {

    @Test
    fun effectsMoveViewsByRatioAndSkipMissingIds() {
        val context = RuntimeEnvironment.getApplication()
        val page = FrameLayout(context)
        val moved = View(context).apply { id = 1 }
        val faded = View(context).apply { id = 2 }
        page.addView(moved)
        page.addView(faded)
        page.layout(0, 0, 200, 100)

        PageTransformer.apply(page, arrayOf(
            PageEffect.create(1, TransformType.TRANSLATE_HORIZONTAL, 0.5f),
            PageEffect.create(2, TransformType.ALPHA, 1.0f),
            PageEffect.create(3, TransformType.ROTATE, 1.0f)
        ), -0.25f)

        // At position -0.25, 0.5 × -0.25 × 200 gives -25, and 1 - 0.25 × 1 gives alpha 0.75. The
        // effect for id 3 finds no view and throws nothing.
        assertEquals(-25f, moved.translationX, 0.001f)
        assertEquals(0.75f, faded.alpha, 0.001f)
    }
}
