/*
 * Models an email address or phone number third-party id, and maps it to and from the medium
 * strings of the identity API.
 */
package im.vector.matrix.android.api.session.identity

/**
 * A third-party id: an email address or a phone number.
 */
sealed class ThreePid(open val value: String) {
    data class Email(val email: String) : ThreePid(email)
    data class Msisdn(val msisdn: String) : ThreePid(msisdn)

    /**
     * Derived from the subclass; the when needs no else branch because the class is sealed.
     */
    val medium: String
        get() = when (this) {
            is Email  -> MEDIUM_EMAIL
            is Msisdn -> MEDIUM_MSISDN
        }

    companion object {
        const val MEDIUM_EMAIL = "email"
        const val MEDIUM_MSISDN = "msisdn"

        /**
         * Any medium other than the two constants gives null, so callers must handle unknown
         * media.
         */
        fun from(medium: String, address: String): ThreePid? = when (medium) {
            MEDIUM_EMAIL  -> Email(address)
            MEDIUM_MSISDN -> Msisdn(address)
            else          -> null
        }
    }
}
