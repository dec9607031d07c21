package im.vector.matrix.android.internal.session.identity.data

internal data class IdentityData(
        val identityServerUrl: String?,
        val token: String?,
        val hashLookupPepper: String?,
        val hashLookupAlgorithm: List<String>
)

internal data class IdentityPendingBinding(
        /** A secret that the client chose, sent with each request of the binding. */
        val clientSecret: String,
        /** Increased for each new request of a token. */
        val sendAttempt: Int,
        /** The id of the validation session on the identity server. */
        val sid: String
)
