/*
 * Turns the cross-signing settings state into list rows: a status row with a shield, a setup
 * button when the account has no cross-signing, and, in developer mode, one row per known public
 * key. The button's click goes to interactionListener, which the fragment sets while its view
 * exists. With no listener, the click does nothing. Each setData call rebuilds every row from the
 * state alone.
 */
package im.vector.riotx.features.settings.crosssigning

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericButtonItem_
import im.vector.riotx.core.ui.list.GenericItemWithValue_
import im.vector.riotx.core.ui.list.GenericItem_
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The state of the account's cross-signing, the button that sets it up when it isn't, and its public keys in
 * developer mode.
 */
class CrossSigningEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<CrossSigningSettingsViewState>() {

    /**
     * Set and cleared by the fragment along with its view; read only when the button is clicked.
     */
    var interactionListener: InteractionListener? = null

    override fun buildModels(data: CrossSigningSettingsViewState?) {
        val state = data ?: return
        // The first matching case wins, so the order matters. For example, keys that are trusted
        // but cannot sign here fail the second case and get the trusted text with the trusted
        // shield. Untrusted keys fall through to the warning.
        val (statusRes, iconRes) = when {
            !state.xSigningIsEnableInAccount                    -> R.string.encryption_information_dg_xsigning_disabled to R.drawable.ic_shield_black
            state.xSigningKeysAreTrusted && state.xSigningKeyCanSign -> R.string.encryption_information_dg_xsigning_complete to R.drawable.ic_shield_trusted
            state.xSigningKeysAreTrusted                        -> R.string.encryption_information_dg_xsigning_trusted to R.drawable.ic_shield_trusted
            else                                                -> R.string.encryption_information_dg_xsigning_not_trusted to R.drawable.ic_shield_warning
        }
        GenericItem_()
                .id("status")
                .titleIconResourceId(iconRes)
                .title(stringProvider.getString(statusRes))
                .addTo(this)

        // Shown only while the account has no cross-signing keys, the same case as the disabled
        // status above.
        if (!state.xSigningIsEnableInAccount) {
            GenericButtonItem_()
                    .id("initialize")
                    .text(stringProvider.getString(R.string.initialize_cross_signing))
                    .textColor(colorProvider.getColor(R.color.riotx_accent))
                    .itemClickAction(android.view.View.OnClickListener { interactionListener?.onInitializeCrossSigningKeys() })
                    .addTo(this)
        }

        if (vectorPreferences.developerMode()) {
            // Returning ends the whole build; the key rows come last, so no other row is lost.
            // listOfNotNull drops each null key, so zero to three rows follow.
            val info = state.crossSigningInfo ?: return
            listOfNotNull(
                    info.masterKey()?.let { R.string.encryption_information_master_key to it },
                    info.selfSigningKey()?.let { R.string.encryption_information_self_signing_key to it },
                    info.userKey()?.let { R.string.encryption_information_user_signing_key to it }
            ).forEach { (titleRes, key) ->
                GenericItemWithValue_()
                        .id("key_$titleRes")
                        .title(stringProvider.getString(titleRes))
                        .value(key.unpaddedBase64PublicKey)
                        .addTo(this)
            }
        }
    }

    interface InteractionListener {
        fun onInitializeCrossSigningKeys()
    }
}
