/*
 * Two sealed hierarchies for the discovery settings screen: actions sent from the view to its view
 * model, and one-shot events sent back to the view.
 */
package im.vector.riotx.features.discovery

import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class DiscoverySettingsAction : VectorViewModelAction {
    object Refresh : DiscoverySettingsAction()
    object DisconnectIdentityServer : DiscoverySettingsAction()
    /**
     * Actions about one email or phone number carry its ThreePid, and ChangeIdentityServer carries
     * the new server url.
     */
    data class ChangeIdentityServer(val url: String) : DiscoverySettingsAction()
    data class ShareThreePid(val threePid: ThreePid) : DiscoverySettingsAction()
    data class RevokeThreePid(val threePid: ThreePid) : DiscoverySettingsAction()
    /**
     * code is the text typed into the validation field for that ThreePid.
     */
    data class SubmitValidationCode(val threePid: ThreePid, val code: String) : DiscoverySettingsAction()
    data class CancelBinding(val threePid: ThreePid) : DiscoverySettingsAction()
    /** The terms screen came back with the identity server's terms accepted. */
    object TermsAccepted : DiscoverySettingsAction()
}

sealed class DiscoverySettingsViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : DiscoverySettingsViewEvents()
    /** The identity server at [identityServerUrl] has terms that the user hasn't accepted. */
    data class OpenTerms(val identityServerUrl: String) : DiscoverySettingsViewEvents()
}
