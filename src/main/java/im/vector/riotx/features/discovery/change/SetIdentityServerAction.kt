/*
 * Holds the actions that SetIdentityServerFragment sends to its view model and the one event it
 * gets back.
 */
package im.vector.riotx.features.discovery.change

import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class SetIdentityServerAction : VectorViewModelAction {
    /**
     * Sent on every text change with the field's whole text.
     */
    data class UpdateServerName(val url: String) : SetIdentityServerAction()
    object UseDefaultIdentityServer : SetIdentityServerAction()
    object UseCustomIdentityServer : SetIdentityServerAction()
}

sealed class SetIdentityServerViewEvents : VectorViewEvents {
    /** [url] answers as an identity server: the user may use it. */
    data class IdentityServerValid(val url: String) : SetIdentityServerViewEvents()
}
