/*
 * Shows a full-screen, frameless dialog with three language options and reports the choice to the
 * host, which must implement OnLanguageDialogListener. Tapping an option only records its code and
 * highlights it. The toolbar's save item reports the recorded code, or an empty string when none
 * was tapped. Cancel, the navigation icon and save each report once, because each path that
 * reports first clears the listener before the dismiss callback runs.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cz.ixvofen.mbtitest.util.HtmlHelper

class LanguageDialogFragment : DialogFragment() {

    private var toolbar: Toolbar? = null
    /**
     * Code of the last tapped option, or null until one is tapped; it is read only when save is
     * pressed.
     */
    private var language: String? = null

    /**
     * Option views of the current layout, kept so a tap can clear the highlight from all of them.
     */
    private val languageButtons = ArrayList<TextView>()

    interface OnLanguageDialogListener {
        fun onLanguageSelected(language: String)
    }

    /**
     * Set from the host in onAttach and set to null once a result has been reported, so later
     * callbacks stay silent.
     */
    private var listener: OnLanguageDialogListener? = null

    companion object {
        /**
         * Creates the dialog and shows it in a new transaction under the tag "language_dialog";
         * the instance is returned so the caller can keep a reference.
         */
        fun show(fragmentManager: FragmentManager): LanguageDialogFragment {
            val frg = LanguageDialogFragment()
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            frg.show(transaction, "language_dialog")

            return frg
        }
    }

    /**
     * Removes the border from every option before the tapped one gets it, so at most one option is
     * highlighted.
     */
    private fun clearBackgrounds() {
        for (btn in languageButtons) {
            btn.background = null
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling reports an empty string, meaning no language was chosen. The listener is
        // cleared so that the dismiss which follows does not report it a second time.
        listener?.onLanguageSelected("")
        listener = null
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also runs after a cancel, which has already reported "" and cleared the listener.
        listener?.onLanguageSelected("")
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style with the full-screen theme, set in onCreate so it applies when the
        // dialog is built.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener interface; the cast throws a
        // ClassCastException otherwise.
        listener = context as LanguageDialogFragment.OnLanguageDialogListener
        if (listener !is LanguageDialogFragment.OnLanguageDialogListener) {
            throw RuntimeException("$context must implement OnLanguageDialogListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val v: View = inflater.inflate(R.layout.dialog_language, container, false)
        toolbar = v.findViewById(R.id.langToolbar)

        // Cleared first so a recreated view does not keep option views from a previous layout.
        languageButtons.clear()
        setupLanguageOption(v.findViewById(R.id.lang_cs), "cs")
        setupLanguageOption(v.findViewById(R.id.lang_en), "en")
        setupLanguageOption(v.findViewById(R.id.lang_pt), "pt")

        return v
    }

    /**
     * A view missing from the layout is skipped, so that option is neither listed nor clickable.
     */
    private fun setupLanguageOption(textView: TextView?, code: String) {
        if (textView == null) {
            return
        }

        languageButtons.add(textView)

        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                language = code
                clearBackgrounds()
                // Padding is set after the background because setting a background resource can
                // replace the view's padding: 12 dp top and bottom, none at the sides.
                textView.setBackgroundResource(R.drawable.button_border_white_normal)
                textView.setPadding(
                    0,
                    HtmlHelper.dpToPx(textView.context, 12), 0,
                    HtmlHelper.dpToPx(textView.context, 12)
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing from the navigation icon goes through onDismiss, which reports an empty string
        // because the listener is still set.
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        toolbar?.inflateMenu(R.menu.language_dialog)
        toolbar?.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Save reports the tapped code, or an empty string when none was tapped; for
                // example, tapping the pt option and then saving reports "pt".
                if (item.itemId == R.id.action_save) {
                    language?.let {
                        listener?.onLanguageSelected(it)
                    } ?: listener?.onLanguageSelected("")
                }
                // Cleared for every menu item, so the dismiss that follows reports nothing more;
                // an item other than save therefore closes without a report.
                listener = null
                dismiss()
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
