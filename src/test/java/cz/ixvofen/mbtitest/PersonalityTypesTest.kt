/*
 * Drives the type list and the detail screen through AppDriver, with later-start preferences set
 * before each test. The helpers find a section's page by the tabType argument that each fragment
 * carries, then read the first paragraph of that page's list. The tests cover the detail title and
 * tab count, the shorter Czech tab set, the read-more toggle and its reset when a holder is
 * rebound, and the famous-people list on the summary page.
 */
package cz.ixvofen.mbtitest

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import cz.ixvofen.mbtitest.adapter.BaseViewHolder
import cz.ixvofen.mbtitest.adapter.ContentAdapter
import cz.ixvofen.mbtitest.model.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersonalityTypesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun laterStart() = AppDriver.laterStart()

    /** Main screen, types list, then the given type's detail screen. */
    private fun openDetail(typeButton: Int): AppDriver {
        // Starting MainActivity directly, rather than launching, leaves the splash and consent
        // screens out of the stack.
        val driver = AppDriver().start(Intent(context, MainActivity::class.java))
        driver.click(R.id.personalityTypesBtn)
        // Each click runs 500 ms of looper time, enough for the started activity to come to the
        // front.
        assertTrue(driver.front is PersonalityTypeListActivity)
        driver.click(typeButton)
        assertTrue(driver.front is PersonalityTypeDetailActivity)
        return driver
    }

    private fun tabCount(driver: AppDriver) = driver.front.findViewById<TabLayout>(R.id.tabs).tabCount

    private fun pageOf(driver: AppDriver, section: Section): View =
        (driver.front as AppCompatActivity).supportFragmentManager.fragments
            .first { it.requireArguments().getInt("tabType") == section.ordinal }.requireView()

    private fun firstParagraph(page: View) = page.findViewById<RecyclerView>(R.id.paragraphs).getChildAt(0)

    @Test
    fun detailShowsTitleAndOneTabPerSection() {
        val driver = openDetail(R.id.infp)
        assertEquals("The Idealist", driver.front.findViewById<Toolbar>(R.id.toolbar).title)
        // INFP in English has nine tabs; the Czech ESTJ test below expects six, because three
        // sections are left out in Czech.
        assertEquals(9, tabCount(driver))
    }

    @Test
    fun czechLeavesOutRomanticFriendshipAndParenthood() {
        Preferences.setLanguage(context, "cs")
        assertEquals(6, tabCount(openDetail(R.id.estj)))
    }

    @Test
    fun readMoreOpensTailAndCollapseClosesIt() {
        val driver = openDetail(R.id.intj)
        val summary = firstParagraph(pageOf(driver, Section.SUMMARY))
        assertEquals(View.GONE, summary.findViewById<View>(R.id.readMore).visibility)

        driver.front.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // Selecting a tab only queues the page change. Running the looper lets the overview page
        // be created before it is looked up.
        driver.run(500)
        val overview = firstParagraph(pageOf(driver, Section.OVERVIEW))
        val tail = overview.findViewById<View>(R.id.paraTail)
        val label = overview.findViewById<TextView>(R.id.readMoreText)
        assertEquals(View.GONE, tail.visibility)
        overview.findViewById<View>(R.id.readMore).performClick()
        assertEquals(View.VISIBLE, tail.visibility)
        assertEquals("Collapse", label.text.toString())
        overview.findViewById<View>(R.id.readMore).performClick()
        assertEquals(View.GONE, tail.visibility)
        assertEquals("Read more", label.text.toString())

        // Holders are reused for other paragraphs: each bind starts collapsed, with its own link.
        overview.findViewById<View>(R.id.readMore).performClick()
        // The overview tail was just expanded again. Binding the summary holder to overview
        // content must show its link, and binding the overview holder to summary content must hide
        // both the tail and the link.
        rebind(summary, pageOf(driver, Section.OVERVIEW))
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.readMore).visibility)
        rebind(overview, pageOf(driver, Section.SUMMARY))
        assertEquals(View.GONE, tail.visibility)
        assertEquals(View.GONE, overview.findViewById<View>(R.id.readMore).visibility)
        // Binding back to overview content must give the collapsed label, not the Collapse left
        // over from the earlier expansion.
        rebind(overview, pageOf(driver, Section.OVERVIEW))
        assertEquals("Read more", label.text.toString())
    }

    /** Binds the holder of [item] to the first paragraph of [page], as a scrolled list does. */
    private fun rebind(item: View, page: View) {
        // Takes the holder attached for item and binds it at position 0 through the other page's
        // adapter, without any scrolling.
        val holder = (item.parent as RecyclerView).getChildViewHolder(item) as BaseViewHolder<*>
        (page.findViewById<RecyclerView>(R.id.paragraphs).adapter as ContentAdapter).bindViewHolder(holder, 0)
    }

    @Test
    fun summaryListsFamousPeople() {
        val driver = openDetail(R.id.infp)
        val list = pageOf(driver, Section.SUMMARY).findViewById<RecyclerView>(R.id.famousPeopleList)
        // Only laid-out children are read, so the names are the rows the list currently shows.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.famousName).text.toString() }
        assertEquals(listOf("William Shakespeare", "Virginia Woolf"), names)
    }
}
