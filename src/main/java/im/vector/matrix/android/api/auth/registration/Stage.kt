package im.vector.matrix.android.api.auth.registration

/**
 * A stage of the registration. It is [mandatory] when every flow of the homeserver holds it.
 */
sealed class Stage(open val mandatory: Boolean) {

    data class ReCaptcha(override val mandatory: Boolean, val publicKey: String) : Stage(mandatory)

    data class Email(override val mandatory: Boolean) : Stage(mandatory)

    data class Msisdn(override val mandatory: Boolean) : Stage(mandatory)

    data class Dummy(override val mandatory: Boolean) : Stage(mandatory)

    /** [policies] as the homeserver gives them: the policy documents, by name, with their versions and urls. */
    data class Terms(override val mandatory: Boolean, val policies: TermPolicies) : Stage(mandatory)

    data class Other(override val mandatory: Boolean, val type: String, val params: Map<*, *>?) : Stage(mandatory)
}

typealias TermPolicies = Map<*, *>
