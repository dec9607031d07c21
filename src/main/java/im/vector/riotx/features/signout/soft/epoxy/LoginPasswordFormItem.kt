/*
 * Epoxy model for the password form: each bind pushes the attributes into the views and wires
 * clicks and typing back to the lambdas the controller sets. The model never writes the field's
 * text, so what the user typed stays in the view, and submit reads it from there. The holder keeps
 * the TextWatcher it added, so a rebind or unbind can remove it before another one is added.
 */
package im.vector.riotx.features.signout.soft.epoxy

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.StringProvider

/**
 * A password field, its reveal button and error, a forgotten-password button and the submit button.
 */
@EpoxyModelClass(layout = R.layout.item_login_password_form)
abstract class LoginPasswordFormItem : VectorEpoxyModel<LoginPasswordFormItem.Holder>() {

    @EpoxyAttribute var passwordShown: Boolean = false
    @EpoxyAttribute var submitEnabled: Boolean = false
    @EpoxyAttribute var errorText: String? = null
    /**
     * stringProvider has no default, so it must be set before bind; reading a lateinit property
     * that was never set throws.
     */
    @EpoxyAttribute lateinit var stringProvider: StringProvider
    @EpoxyAttribute var passwordRevealClickListener: (() -> Unit)? = null
    @EpoxyAttribute var forgetPasswordClickListener: (() -> Unit)? = null
    @EpoxyAttribute var submitClickListener: ((String) -> Unit)? = null
    @EpoxyAttribute var onPasswordEdited: ((String) -> Unit)? = null

    override fun bind(holder: Holder) {
        holder.passwordField.inputType = if (passwordShown) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // After the input type is set, the selection moves to the end of the current text, so
        // after a reveal toggle the cursor sits after the last character.
        holder.passwordField.setSelection(holder.passwordField.text.length)
        // The description names what a click will do: hide the password when it is shown, show it
        // when it is hidden.
        holder.passwordReveal.contentDescription =
                stringProvider.getString(if (passwordShown) R.string.a11y_hide_password else R.string.a11y_show_password)
        holder.passwordReveal.setOnClickListener { passwordRevealClickListener?.invoke() }
        holder.errorView.text = errorText
        holder.forgetPassword.setOnClickListener { forgetPasswordClickListener?.invoke() }
        holder.submit.isEnabled = submitEnabled
        // The submitted password is read from the field at the moment of the click, not from an
        // attribute.
        holder.submit.setOnClickListener { submitClickListener?.invoke(holder.passwordField.text.toString()) }
        // Without this removal, each rebind would add another watcher to the same EditText, and
        // every keystroke would be reported several times.
        holder.textWatcher?.let { holder.passwordField.removeTextChangedListener(it) }
        holder.textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This runs after each change, so every keystroke reports the whole current text,
                // not just the typed character.
                onPasswordEdited?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }.also { holder.passwordField.addTextChangedListener(it) }
    }

    override fun unbind(holder: Holder) {
        // Removing the watcher on unbind keeps a recycled holder from reporting edits to this
        // model's lambda while it shows another model.
        holder.textWatcher?.let { holder.passwordField.removeTextChangedListener(it) }
        holder.textWatcher = null
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val passwordField by bind<EditText>(R.id.itemLoginPasswordFormPasswordField)
        val passwordReveal by bind<ImageView>(R.id.itemLoginPasswordFormPasswordReveal)
        val errorView by bind<TextView>(R.id.itemLoginPasswordFormError)
        val forgetPassword by bind<Button>(R.id.itemLoginPasswordFormForgetPasswordButton)
        val submit by bind<Button>(R.id.itemLoginPasswordFormSubmit)
        var textWatcher: TextWatcher? = null
    }
}
