/*
 * Epoxy model for the footer row. bind sends each button's text and listener through bindButton,
 * which sets the text, the visibility and the click handler in one place.
 */
package im.vector.riotx.features.crypto.keysbackup.settings

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * Up to two buttons under the key backup's settings; a button without text is hidden.
 */
@EpoxyModelClass(layout = R.layout.item_keys_backup_settings_button_footer)
abstract class KeysBackupSettingFooterItem : VectorEpoxyModel<KeysBackupSettingFooterItem.Holder>() {

    @EpoxyAttribute
    var textButton1: String? = null

    /**
     * DoNotHash leaves the listener out of the model's equality, so a new lambda on each build
     * doesn't make Epoxy rebind an unchanged row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickOnButton1: View.OnClickListener? = null

    @EpoxyAttribute
    var textButton2: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickOnButton2: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        bindButton(holder.button1, textButton1, clickOnButton1)
        bindButton(holder.button2, textButton2, clickOnButton2)
    }

    private fun bindButton(button: Button, text: String?, listener: View.OnClickListener?) {
        button.text = text
        // Only null hides the button; the controller always sets textButton1, so button2 is hidden
        // there.
        button.visibility = if (text == null) View.GONE else View.VISIBLE
        // A null listener clears any handler left on a recycled view.
        button.setOnClickListener(listener)
    }

    class Holder : VectorEpoxyHolder() {
        val button1 by bind<Button>(R.id.keys_backup_settings_footer_button1)
        val button2 by bind<Button>(R.id.keys_backup_settings_footer_button2)
    }
}
