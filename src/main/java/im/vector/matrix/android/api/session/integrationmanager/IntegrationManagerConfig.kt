package im.vector.matrix.android.api.session.integrationmanager

/**
 * An integration manager: where its UI and its API are, and where the session learnt of it.
 */
data class IntegrationManagerConfig(
        val uiUrl: String,
        val restUrl: String,
        val kind: Kind
) {
    // The order matters: it is the order of preference
    enum class Kind {
        ACCOUNT,
        HOMESERVER,
        DEFAULT
    }
}
