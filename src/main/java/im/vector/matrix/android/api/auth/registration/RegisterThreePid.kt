package im.vector.matrix.android.api.auth.registration

sealed class RegisterThreePid {
    data class Email(val email: String) : RegisterThreePid()

    /** [countryCode]: two letters, such as "FR". */
    data class Msisdn(val msisdn: String, val countryCode: String) : RegisterThreePid()
}
