/*
 * Shows an alert dialog holding one masked text field; the typed text reaches the callback only
 * through the positive button, while cancel just closes the dialog.
 */
package im.vector.riotx.core.extensions

import android.text.InputType
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Asks for a password in a dialog; [onPassword] gets what was typed when the [positiveRes] button is clicked. */
fun Fragment.promptPassword(@StringRes titleRes: Int,
                            @StringRes messageRes: Int?,
                            @StringRes positiveRes: Int,
                            @StringRes hintRes: Int?,
                            onPassword: (String) -> Unit) {
    val input = EditText(requireContext()).apply {
        // The password variation masks the characters and only works on top of the text class.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The hint and the message are set only when given.
        hintRes?.let { setHint(it) }
    }
    AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .apply { messageRes?.let { setMessage(it) } }
            .setView(input)
            .setPositiveButton(positiveRes) { _, _ -> onPassword(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
}
