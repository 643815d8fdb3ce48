/*
 * Shows one section of a personality type's description, chosen by a Section tab and loaded from
 * the app's type database in the stored language. newInstance packs both enums as ordinals,
 * onCreate restores them, and onCreateView loads the description once and builds the paragraph
 * list. The summary tab also shows the title, preface, a more-apps button and the famous people
 * list. A native ad can arrive before or after the view exists: setNativeAd stores it and passes
 * it to the adapter if the view is there, and onResume passes it again.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import cz.ixvofen.mbtitest.adapter.FamousPersonAdapter
import cz.ixvofen.mbtitest.adapter.ContentAdapter
import cz.ixvofen.mbtitest.model.LocalizedContent.Paragraph
import cz.ixvofen.mbtitest.model.LocalizedContent.TypeSection
import cz.ixvofen.mbtitest.model.PersonalityType
import cz.ixvofen.mbtitest.model.Section
import cz.ixvofen.mbtitest.util.HtmlHelper
import cz.ixvofen.mbtitest.util.IntentHelper

class PersonalityTypeDetailFragment : Fragment() {
    private lateinit var tabType: Section
    private lateinit var pType: PersonalityType
    /**
     * Cached description, kept across view recreation so the database is queried only while this
     * is null.
     */
    private var result: TypeSection? = null
    /**
     * Created once and reused by each new view, so the same adapter instance survives view
     * recreation.
     */
    private var paragraphAdapter: ContentAdapter? = null
    private var nativeAd: UnifiedNativeAd? = null
    private var paragraphsView: RecyclerView? = null

    interface OnFragmentInteractionListener

    companion object {
        @JvmStatic
        fun newInstance(personalityType: PersonalityType, tabType: Section): PersonalityTypeDetailFragment {
            val fragment = PersonalityTypeDetailFragment()
            val args = Bundle()
            // Enums are stored by ordinal and turned back with values() in onCreate, so both sides
            // rely on the same declaration order.
            args.putInt("tabType", tabType.ordinal)
            args.putInt("personalityType", personalityType.ordinal)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Covers an ad that was set while no view existed yet.
        if (nativeAd != null && paragraphAdapter != null) {
            paragraphAdapter?.setNativeAd(nativeAd!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_personality_type_detail, container, false)
        val title = v.findViewById<TextView>(R.id.title)
        val preface = v.findViewById<TextView>(R.id.preface)
        val paragraphs = v.findViewById<RecyclerView>(R.id.paragraphs)
        paragraphsView = paragraphs
        val moreAppsBtn = v.findViewById<RelativeLayout>(R.id.moreAppsBtn)
        val famousPeopleTitle = v.findViewById<TextView>(R.id.famousPeopleTitle)
        val famousPeople = v.findViewById<LinearLayout>(R.id.famousPeopleArea)
        val famousPeopleList = v.findViewById<RecyclerView>(R.id.famousPeopleList)

        if (result == null) {
            val db = App.personalityTypeDatabase
            val lang = Preferences.getLanguage(v.context)
            // The language comes from Preferences and is an empty string when none has been
            // stored.
            result = db.getTypeDescription(lang, pType)
        }
        if (tabType == Section.SUMMARY) {
            //show title and preface
            title.text = HtmlHelper.fromHtml(result?.title ?: "")
            // Preface parts are joined with no separator before HTML parsing; a null result gives
            // empty text.
            preface.text = HtmlHelper.fromHtml(result?.preface?.joinToString("") ?: "")

            moreAppsBtn.setOnClickListener { IntentHelper.openDeveloperPage(v.context) }

            famousPeopleList.setHasFixedSize(false)
            val adapter = FamousPersonAdapter(result?.famousPeopleList)
            famousPeopleList.adapter = adapter
        } else {
            // Other tabs show only the paragraph list.
            title.visibility = View.GONE
            preface.visibility = View.GONE
            moreAppsBtn.visibility = View.GONE
            famousPeople.visibility = View.GONE
        }

        paragraphs.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(v.context)
        paragraphs.layoutManager = layoutManager

        if (paragraphAdapter == null) {
            // A null result gives the adapter a null list.
            paragraphAdapter = ContentAdapter(result?.getParagraphs(tabType) as ArrayList<Paragraph>?)
        }
        paragraphs.adapter = paragraphAdapter

        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Without arguments the lateinit fields stay unset and onCreateView fails on first
            // access, so the fragment must be built with newInstance.
            tabType = Section.values()[args.getInt("tabType")]
            pType = PersonalityType.values()[args.getInt("personalityType")]
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host only has to implement the empty marker interface; any other context is
        // rejected.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    fun setNativeAd(nativeAd: UnifiedNativeAd) {
        this.nativeAd = nativeAd

        // Runs only once a view has been created, and assumes the list's adapter is the
        // ContentAdapter set in onCreateView.
        if (paragraphsView != null) {
            (paragraphsView?.adapter as ContentAdapter).setNativeAd(nativeAd)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
