package im.vector.riotx.features.discovery.change

import com.airbnb.mvrx.MvRxState

/**
 * The identity server that the user types, the homeserver's default one, and why the last one was refused.
 */
data class SetIdentityServerState(
        val homeServerUrl: String = "",
        val defaultIdentityServerUrl: String? = null,
        val newIdentityServerUrl: String? = null,
        val isChecking: Boolean = false,
        val errorMessage: String? = null
) : MvRxState
