/*
 * TypedEpoxyController that turns each DiscoverySettingsState into rows and forwards every tap to
 * listener. The identity server section is built on each pass. The terms and the email and phone
 * sections follow only when a server url is loaded, and the lists also need the unsigned-terms
 * list to be loaded and empty. Typed validation codes are kept in codes, outside the state, so
 * they outlast rebuilds until cancelled.
 */
package im.vector.riotx.features.discovery

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.identity.SharedState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.session.terms.Term
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.attributes.ButtonStyle
import im.vector.riotx.core.epoxy.attributes.ButtonType
import im.vector.riotx.core.epoxy.attributes.IconMode
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The rows of the discovery settings: the identity server with its buttons, then, with an identity server whose terms
 * the user accepted (else a button that opens them), the user's emails and phone numbers, each with its share or
 * revoke button, and the code field of a sharing in progress.
 */
class DiscoverySettingsController @Inject constructor(
        private val colorProvider: ColorProvider,
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorFormatter
) : TypedEpoxyController<DiscoverySettingsState>() {

    /**
     * Read inside each click lambda when tapped, so setting or clearing it affects rows already
     * built.
     */
    var listener: Listener? = null

    /** The validation codes typed so far, by third-party id. */
    private val codes = mutableMapOf<ThreePid, String>()

    /**
     * The title comes first so the section keeps its header while the server loads or fails;
     * Uninitialized and Loading both show a progress row.
     */
    override fun buildModels(data: DiscoverySettingsState) {
        SettingsSectionTitleItem_().id("identityServerTitle").titleResId(R.string.discovery_identity_server).addTo(this)
        when (val identityServer = data.identityServer) {
            is Success -> buildIdentityServer(identityServer())
            is Fail    -> information("identityServerError", errorFormatter.toHumanReadable(identityServer.error))
            else       -> SettingsProgressItem_().id("identityServerLoading").addTo(this)
        }
        // identityServer() is null while loading, on failure, and for a loaded null url meaning no
        // server is set; in all three cases only the server section shows.
        if (data.identityServer() != null) {
            buildTerms(data.termsNotSigned)
            // Example: Success with an empty list shows both sections, and one unsigned term shows
            // the accept button instead; Loading makes invoke null, so neither section shows.
            if (data.termsNotSigned()?.isEmpty() == true) {
                buildThreePids("email", R.string.discovery_emails, R.string.discovery_no_emails, data.emailList)
                buildThreePids("msisdn", R.string.discovery_phone_numbers, R.string.discovery_no_phone_numbers, data.phoneNumbersList)
            }
        }
    }

    /**
     * A null url means no server: the title falls back to a fixed string, the info and button
     * texts switch to their set-up versions, and no disconnect button is added.
     */
    private fun buildIdentityServer(url: String?) {
        SettingsItem_()
                .id("identityServer")
                .title(url ?: stringProvider.getString(R.string.discovery_no_identity_server))
                .addTo(this)
        SettingsInfoItem_()
                .id("identityServerInfo")
                .helperTextResId(if (url == null) R.string.discovery_no_identity_server_info else R.string.discovery_identity_server_info)
                .addTo(this)
        SettingsButtonItem_()
                .id("changeIdentityServer")
                .colorProvider(colorProvider)
                .buttonTitleId(if (url == null) R.string.discovery_set_identity_server else R.string.discovery_change_identity_server)
                .buttonClickListener { listener?.onTapChangeIdentityServer() }
                .addTo(this)
        if (url != null) {
            SettingsButtonItem_()
                    .id("disconnectIdentityServer")
                    .colorProvider(colorProvider)
                    .buttonTitleId(R.string.discovery_disconnect_identity_server)
                    .buttonStyle(ButtonStyle.DESTRUCTIVE)
                    .buttonClickListener { listener?.onTapDisconnectIdentityServer() }
                    .addTo(this)
        }
    }

    /**
     * A loaded empty list and Uninitialized both add nothing.
     */
    private fun buildTerms(terms: Async<List<Term>>) {
        when (terms) {
            is Success -> if (terms().isNotEmpty()) {
                SettingsSectionTitleItem_().id("termsTitle").titleResId(R.string.discovery_terms).addTo(this)
                SettingsButtonItem_()
                        .id("acceptTerms")
                        .colorProvider(colorProvider)
                        .buttonTitleId(R.string.discovery_accept_terms)
                        .buttonClickListener { listener?.onTapAcceptTerms() }
                        .addTo(this)
            }
            is Fail    -> information("termsError", errorFormatter.toHumanReadable(terms.error))
            is Loading -> SettingsProgressItem_().id("termsLoading").addTo(this)
            else       -> Unit
        }
    }

    /**
     * kind prefixes the section ids, giving emailTitle and msisdnTitle, so the two sections never
     * share an id.
     */
    private fun buildThreePids(kind: String, titleRes: Int, emptyRes: Int, pids: Async<List<PidInfo>>) {
        SettingsSectionTitleItem_().id("${kind}Title").titleResId(titleRes).addTo(this)
        when (pids) {
            is Success -> if (pids().isEmpty()) {
                SettingsInfoItem_().id("${kind}Empty").helperTextResId(emptyRes).addTo(this)
            } else {
                // Row ids are the ThreePid values, so each value may appear only once across both
                // lists.
                pids().forEach { buildThreePid(it) }
            }
            is Fail    -> information("${kind}Error", errorFormatter.toHumanReadable(pids.error))
            else       -> SettingsProgressItem_().id("${kind}Loading").addTo(this)
        }
    }

    private fun buildThreePid(pidInfo: PidInfo) {
        val threePid = pidInfo.threePid
        val shared = pidInfo.isShared
        val row = SettingsTextButtonSingleLineItem_()
                .id(threePid.value)
                .colorProvider(colorProvider)
                .stringProvider(stringProvider)
                .title(threePid.value)
        // Loading and Fail are checked before the value because shared() is null in both and would
        // otherwise reach the share branch.
        when {
            shared is Loading                                 -> row.buttonIndeterminate(true)
            shared is Fail                                    -> row.iconMode(IconMode.ERROR)
                    .buttonTitleId(R.string.discovery_retry)
                    .buttonClickListener { listener?.onTapRetryToRetrieveBindings() }
            shared() == SharedState.SHARED                    -> row.buttonTitleId(R.string.discovery_revoke)
                    .buttonStyle(ButtonStyle.DESTRUCTIVE)
                    .buttonClickListener { listener?.onTapRevoke(threePid) }
            // While binding, the row gets an info icon and no button, and the code field is added
            // below it.
            shared() == SharedState.BINDING_IN_PROGRESS       -> row.iconMode(IconMode.INFO).buttonType(ButtonType.NO_BUTTON)
            else                                              -> row.buttonTitleId(R.string.discovery_share)
                    .buttonClickListener { listener?.onTapShare(threePid) }
        }
        // Added before any error or code rows so that they appear beneath it.
        row.addTo(this)
        if (shared is Fail) {
            // Its id is the value followed by Error, which keeps it apart from the row's own id
            // and from the code field's id.
            information("${threePid.value}Error", errorFormatter.toHumanReadable(shared.error))
        }
        if (shared() == SharedState.BINDING_IN_PROGRESS) {
            buildValidation(pidInfo)
        }
    }

    /**
     * As an expression, the when must cover every ThreePid subtype, which Email and Msisdn do
     * here; the text names where the code went.
     */
    private fun buildValidation(pidInfo: PidInfo) {
        val threePid = pidInfo.threePid
        val description = when (threePid) {
            is ThreePid.Email  -> stringProvider.getString(R.string.discovery_email_code_sent, threePid.email)
            is ThreePid.Msisdn -> stringProvider.getString(R.string.discovery_msisdn_code_sent, threePid.msisdn)
        }
        // The field shows an error only while finalRequest is a Fail, and shows progress while it
        // is Loading.
        SettingsEditTextItem_()
                .id("${threePid.value}Code")
                .descriptionText(description)
                .errorText((pidInfo.finalRequest as? Fail)?.let { errorFormatter.toHumanReadable(it.error) })
                .inProgress(pidInfo.finalRequest is Loading)
                .interactionListener(object : SettingsEditTextItem.Listener {
                    override fun onValidate() {
                        // Sends the typed code, or an empty string if nothing has been typed.
                        listener?.sendCode(threePid, codes[threePid].orEmpty())
                    }

                    override fun onTextChange(text: String) {
                        // Typing updates codes only, without requesting a build, and the stored
                        // text outlives rebuilds.
                        codes[threePid] = text
                    }
                })
                .addTo(this)
        // While the code is being sent, a progress row replaces the continue and cancel buttons.
        if (pidInfo.finalRequest is Loading) {
            SettingsProgressItem_().id("${threePid.value}Sending").addTo(this)
        } else {
            SettingsContinueCancelItem_()
                    .id("${threePid.value}ContinueCancel")
                    .interactionListener(object : SettingsContinueCancelItem.Listener {
                        override fun onContinue() {
                            listener?.sendCode(threePid, codes[threePid].orEmpty())
                        }

                        override fun onCancel() {
                            // Dropping the stored code first means a later binding of this
                            // ThreePid starts with no code stored.
                            codes.remove(threePid)
                            listener?.cancelBinding(threePid)
                        }
                    })
                    .addTo(this)
        }
    }

    /**
     * Every error row shares the destructive text colour.
     */
    private fun information(id: String, message: String) {
        SettingsInformationItem_()
                .id(id)
                .colorProvider(colorProvider)
                .message(message)
                .textColorId(R.color.settings_destructive_text)
                .addTo(this)
    }

    /**
     * sendCode and cancelBinding come from the code rows, and onTapRetryToRetrieveBindings comes
     * from a row whose shared state failed.
     */
    interface Listener {
        fun onTapChangeIdentityServer()
        fun onTapDisconnectIdentityServer()
        fun onTapRevoke(threePid: ThreePid)
        fun onTapShare(threePid: ThreePid)
        fun sendCode(threePid: ThreePid, code: String)
        fun cancelBinding(threePid: ThreePid)
        fun onTapRetryToRetrieveBindings()
        fun onTapAcceptTerms()
    }
}
