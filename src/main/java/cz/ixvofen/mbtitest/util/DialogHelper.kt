/*
 * Builds and shows two-button AlertDialogs. Neither method returns the dialog, so callers learn
 * the choice only through the listeners they pass.
 */
package cz.ixvofen.mbtitest.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cz.ixvofen.mbtitest.R

object DialogHelper {

    /**
     * style is used as the string resource id of the positive button's label. A null
     * negativeListener still lets Cancel close the dialog.
     */
    fun showDialogWithCancel(context: Context, title: String, message: String, style: Int, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(style, positiveListener)
        builder.setNegativeButton(android.R.string.cancel, negativeListener)
        val dialog = builder.create()
        dialog.show()
        // getButton only returns the button once the dialog has been shown, so this must come
        // after show().
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.clearFocus()
    }

    fun showYesNoDialog(context: Context, title: String, message: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener) {

        val builderInner = AlertDialog.Builder(context)
        builderInner.setTitle(title)
        builderInner.setMessage(message)
        // Not cancelable, so the back key and touches outside the dialog don't close it; the user
        // must tap Yes or No.
        builderInner.setCancelable(false)
        builderInner.setPositiveButton(R.string.common_yes, positiveListener)
        builderInner.setNegativeButton(R.string.common_no, negativeListener)
        val dialog = builderInner.create()
        dialog.show()
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.clearFocus()
    }
}
