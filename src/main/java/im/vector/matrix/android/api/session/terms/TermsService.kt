package im.vector.matrix.android.api.session.terms

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The terms of service of identity servers and integration managers, and the user's agreement to them.
 */
interface TermsService {
    enum class ServiceType {
        IntegrationManager,
        IdentityService
    }

    /** The terms of the service at [baseUrl], with those that the user already accepted. */
    fun getTerms(serviceType: ServiceType, baseUrl: String, callback: MatrixCallback<GetTermsResponse>): Cancelable

    /**
     * Agrees to the terms at [agreedUrls] on the service, with [token] or else one got by registering
     * with an OpenID token, and records them in the user's account data.
     */
    fun agreeToTerms(serviceType: ServiceType,
                     baseUrl: String,
                     agreedUrls: List<String>,
                     token: String?,
                     callback: MatrixCallback<Unit>): Cancelable
}

data class GetTermsResponse(
        val terms: List<Term>,
        val alreadyAcceptedTermUrls: Set<String>
)

/** One policy of a service, in the user's language where the service offers it. */
data class Term(
        val policyName: String,
        val version: String,
        val name: String,
        val url: String
)
