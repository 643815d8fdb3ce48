/*
 * Shows a list of text paragraphs in a RecyclerView, with an optional native ad row mixed in. The
 * ad is kept inside the paragraph list as a placeholder Paragraph whose title is the NATIVE_AD
 * marker. getItemViewType turns that marker into the ad view type, and onCreateViewHolder inflates
 * the matching card. onBindViewHolder then feeds either the paragraph or the stored nativeAd to
 * the holder. setNativeAd is the only method here that changes the list or the stored ad, and it
 * rebinds every row afterwards.
 */
package cz.ixvofen.mbtitest.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.formats.UnifiedNativeAd

import cz.ixvofen.mbtitest.R
import cz.ixvofen.mbtitest.model.LocalizedContent.Paragraph
import cz.ixvofen.mbtitest.util.HtmlHelper

@Suppress("DEPRECATION")
class ContentAdapter(private val items: ArrayList<Paragraph>?) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
         * code makes onCreateViewHolder throw.
         */
        private const val VIEW_PARAGRAPH = 0
        private const val VIEW_NATIVE_AD = 1
        /**
         * Title value that marks the ad slot in items. A real paragraph with this exact title
         * would also be routed to the ad view and removed by setNativeAd.
         */
        private const val NATIVE_AD = "NATIVE_AD"
    }

    /**
     * Ad shown in the ad row; after setNativeAd(null) no ad row is left in items.
     */
    private var nativeAd: UnifiedNativeAd? = null

    /**
     * Holds one paragraph card: head text that is always shown, plus an optional tail revealed by
     * tapping the read-more row.
     */
    class ParagraphViewHolder(v: View) : BaseViewHolder<Paragraph>(v) {
        private val paragraphContent: LinearLayout = v.findViewById(R.id.paraContent)
        private val titleView: TextView = v.findViewById(R.id.paraTitle)
        private val headView: TextView = v.findViewById(R.id.paraHead)
        val tailView: TextView = v.findViewById(R.id.paraTail)
        private val readMoreLayout: LinearLayout = v.findViewById(R.id.readMore)
        val readMoreText: TextView = v.findViewById(R.id.readMoreText)

        fun bind(model: Paragraph) {
            // set title
            titleView.text = model.title

            // set text - head
            val text = TextUtils.join("", model.head)
            headView.text = HtmlHelper.fromHtml(text)

            // set text - tail; a reused holder starts collapsed again
            tailView.visibility = View.GONE
            readMoreText.setText(R.string.readMore)
            val tail = model.tail
            // A null tail hides the read-more row, so stale text left in tailView from an earlier
            // bind can never be shown.
            if (tail != null) {
                tailView.text = HtmlHelper.fromHtml(TextUtils.join("", tail))
                readMoreLayout.visibility = View.VISIBLE
            } else {
                // no read-more part
                readMoreLayout.visibility = View.GONE
            }

            // Set on every bind, replacing the listener from the holder's previous row; it toggles
            // between fading the tail in and hiding it.
            readMoreLayout.setOnClickListener {
                if (tailView.visibility == View.GONE) {
                    // Starting transparent before making the tail visible lets the 500 ms
                    // animation fade from 0 to 1 instead of the text appearing at full opacity.
                    tailView.alpha = 0.0f
                    tailView.visibility = View.VISIBLE

                    tailView.animate()
                            .setDuration(500)
                            .alpha(1.0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                }
                            }).start()

                    readMoreText.setText(R.string.collapse)
                } else {
                    // Collapsing hides the tail at once, with no animation.
                    tailView.visibility = View.GONE
                    readMoreText.setText(R.string.readMore)
                }
            }
        }
    }

    /**
     * Holds the ad card; the ad itself is drawn by the template view inside it.
     */
    class NativeAdViewHolder(view: View) : BaseViewHolder<UnifiedNativeAd>(view) {
        private val templateView: TemplateView = view.findViewById(R.id.nativeAdTemplate)

        fun bind(ad: UnifiedNativeAd) {
            // update styling
            val typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            // The style is rebuilt on each bind from the view's context colors: white background,
            // a dark green call-to-action with black light text at size 20.
            val styles = NativeTemplateStyle.Builder()
                .withMainBackgroundColor(ColorDrawable(ContextCompat.getColor(templateView.context, android.R.color.white)))
                .withCallToActionBackgroundColor(ColorDrawable(ContextCompat.getColor(templateView.context, R.color.greenDark)))
                .withCallToActionTextTypeface(typeface)
                .withCallToActionTextSize(20f)
                .withCallToActionTypefaceColor(ContextCompat.getColor(templateView.context, android.R.color.black))
                .withPrimaryTextTypeface(typeface)
                .withSecondaryTextTypeface(typeface)
                .build()

            templateView.setStyles(styles)

            // Styles are applied first, then the ad's assets are filled into the template.
            templateView.setNativeAd(ad)
        }
    }

    /// must be called on UI thread only
    fun setNativeAd(ad: UnifiedNativeAd?) {
        // The ad is stored before the list is touched, so the bind triggered by the notify below
        // picks up the new ad.
        nativeAd = ad

        // update internal model
        items?.removeAll { it.title == NATIVE_AD }

        // Old markers were dropped just above, so a repeated call replaces the ad row rather than
        // duplicating it; the new marker is appended, putting the ad last. Example: 3 paragraphs
        // plus setNativeAd(ad) gives 4 items with the ad at position 3, and a later
        // setNativeAd(null) returns to 3.
        if (nativeAd != null) {
            // insert Native Ad model to internal representation
            val adModel = Paragraph().apply { title = NATIVE_AD }
            items?.add(adModel)
        }

        // update views
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(group: ViewGroup, typeView: Int): BaseViewHolder<*> {
        return when(typeView) {
            VIEW_PARAGRAPH -> {
                val cv = LayoutInflater.from(group.context).inflate(R.layout.card_paragraph, group, false)
                ParagraphViewHolder(cv)
            }

            VIEW_NATIVE_AD -> {
                val cv = LayoutInflater.from(group.context).inflate(R.layout.card_native_ad, group, false)
                NativeAdViewHolder(cv)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (items == null) {
            return
        }

        // bind model to view
        if (holder is ParagraphViewHolder) {
            // Reads the model at the holder's adapter position rather than at the position
            // argument.
            holder.bind(items[holder.adapterPosition])
        } else if (holder is NativeAdViewHolder) {
            // With no stored ad the holder is left unbound and keeps whatever it showed before.
            nativeAd?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0;
    }

    override fun getItemViewType(position: Int): Int {
        // With null items getItemCount reports 0, and the paragraph type is returned here as a
        // fallback.
        val model = items?.get(position) ?: return VIEW_PARAGRAPH

        return when(model.title) {
            NATIVE_AD -> VIEW_NATIVE_AD
            else -> VIEW_PARAGRAPH
        }
    }
}
