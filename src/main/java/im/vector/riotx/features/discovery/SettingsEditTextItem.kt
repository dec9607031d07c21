/*
 * A text field model that shows an optional description and an error, disables input while a
 * request runs, and reports each edit and the keyboard's done action to its Listener. Holders are
 * recycled across models, so bind swaps the watcher stored on the holder for this model's own, and
 * unbind removes it again.
 */
package im.vector.riotx.features.discovery

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A text field of a settings list (a validation code) with a description above it and an error under it;
 * the listener hears each change of the text and the keyboard's done action.
 */
@EpoxyModelClass(layout = R.layout.item_settings_edit_text)
abstract class SettingsEditTextItem : VectorEpoxyModel<SettingsEditTextItem.Holder>() {

    @EpoxyAttribute
    var descriptionText: String? = null

    @EpoxyAttribute
    var errorText: String? = null

    @EpoxyAttribute
    var inProgress: Boolean = false

    @EpoxyAttribute
    var interactionListener: Listener? = null

    /**
     * One watcher per model instance, so it can be removed by identity; it reports only the final
     * text, with null passed on as an empty string.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            interactionListener?.onTextChange(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.description.text = descriptionText
        // Hidden for both null and empty text, so an absent description takes no space.
        holder.description.visibility = if (descriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null errorText clears any error left by a model bound earlier.
        holder.textInputLayout.error = errorText
        holder.editText.isEnabled = !inProgress
        // The holder may still carry the watcher of the model it showed before; removing it first
        // stops edits here from reaching that model's listener.
        holder.boundTextWatcher?.let { holder.editText.removeTextChangedListener(it) }
        holder.editText.addTextChangedListener(textWatcher)
        holder.boundTextWatcher = textWatcher
        // Done calls onValidate and consumes the action; other actions return false and keep their
        // default handling.
        holder.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                interactionListener?.onValidate()
                true
            } else {
                false
            }
        }
    }

    override fun unbind(holder: Holder) {
        holder.editText.removeTextChangedListener(textWatcher)
        holder.editText.setOnEditorActionListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val description by bind<TextView>(R.id.settings_item_edit_text_description)
        val textInputLayout by bind<TextInputLayout>(R.id.settings_item_edit_text_layout)
        val editText by bind<TextInputEditText>(R.id.settings_item_edit_text)
        var boundTextWatcher: TextWatcher? = null
    }

    interface Listener {
        fun onValidate()
        fun onTextChange(text: String)
    }
}
