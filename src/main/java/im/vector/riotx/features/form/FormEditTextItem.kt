/*
 * Binds a Material text field to its model and reports the full text of each edit through
 * onTextChange. Bind first removes whatever watcher the recycled holder carries, then writes the
 * model's text, so that write never comes back as an edit. It then attaches this model's watcher
 * and records it in the holder for the next bind.
 */
package im.vector.riotx.features.form

import android.text.Editable
import android.text.TextWatcher
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A text field of a form; each change of its text goes to [onTextChange].
 */
@EpoxyModelClass(layout = R.layout.item_form_text_input)
abstract class FormEditTextItem : VectorEpoxyModel<FormEditTextItem.Holder>() {

    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var value: String? = null

    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var onTextChange: ((String) -> Unit)? = null

    /**
     * Each model instance has its own watcher, and only afterTextChanged reports.
     */
    private val onTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            onTextChange?.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textInputLayout.isEnabled = enabled
        holder.textInputLayout.hint = hint
        holder.boundTextWatcher?.let { holder.textInputEditText.removeTextChangedListener(it) }
        // Set the text only when it differs, so that the cursor stays where the user types
        if (holder.textInputEditText.text?.toString() != value.orEmpty()) {
            holder.textInputEditText.setText(value)
        }
        holder.textInputEditText.isEnabled = enabled
        holder.textInputEditText.addTextChangedListener(onTextChangeListener)
        holder.boundTextWatcher = onTextChangeListener
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Keeps edits in a recycled view from reaching this model's callback.
        holder.textInputEditText.removeTextChangedListener(onTextChangeListener)
    }

    class Holder : VectorEpoxyHolder() {
        val textInputLayout by bind<TextInputLayout>(R.id.formTextInputTextInputLayout)
        val textInputEditText by bind<TextInputEditText>(R.id.formTextInputTextInputEditText)
        /**
         * The watcher that the last bind attached, whichever model it belongs to, and null before
         * the first bind. Bind removes it before setting the text.
         */
        var boundTextWatcher: TextWatcher? = null
    }
}
