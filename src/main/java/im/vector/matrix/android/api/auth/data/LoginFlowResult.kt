package im.vector.matrix.android.api.auth.data

sealed class LoginFlowResult {
    /** [supportedLoginTypes] holds [LoginFlowTypes] values. */
    data class Success(val supportedLoginTypes: List<String>, val homeServerUrl: String) : LoginFlowResult()

    /** The homeserver speaks no version of the client-server API that the library supports. */
    object OutdatedHomeserver : LoginFlowResult()
}
