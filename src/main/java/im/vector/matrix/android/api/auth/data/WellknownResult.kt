package im.vector.matrix.android.api.auth.data

import im.vector.matrix.android.api.util.JsonDict

/**
 * The outcome of the server discovery of a Matrix id, as the client-server spec names them.
 */
sealed class WellknownResult {
    /** Use these servers, after the user has confirmed them. */
    data class Prompt(val homeServerUrl: String,
                      val identityServerUrl: String?,
                      val wellKnown: DiscoveryInformation,
                      /** The whole file, with what [wellKnown] leaves out (the integration managers). */
                      val wellKnownContent: JsonDict) : WellknownResult()

    /** The domain publishes no discovery information: ask the user for the homeserver. */
    object Ignore : WellknownResult()

    /** The discovery information can't be read: ask the user for the homeserver. */
    object FailPrompt : WellknownResult()

    /** The discovery information names servers that don't answer: stop. */
    object FailError : WellknownResult()

    object InvalidMatrixId : WellknownResult()
}
