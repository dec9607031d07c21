/*
 * Sends the request-token call for a threepid and returns the homeserver's answer, whose sid and
 * optional submit url drive the later validation. Both the medium in the call and the fields set
 * in the body follow the threepid's kind: an email fills only the email field, while an msisdn
 * fills the phone number and the country.
 */
package im.vector.matrix.android.internal.auth.registration

import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.auth.data.ThreePidMedium
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task

/**
 * Asks the homeserver to send a validation code to an email address or a phone number.
 */
internal interface RegisterAddThreePidTask : Task<RegisterAddThreePidTask.Params, AddThreePidRegistrationResponse> {
    /**
     * The client secret stays the same across resends of one validation, while the caller raises
     * sendAttempt for each resend.
     */
    data class Params(
            val threePid: RegisterThreePid,
            val clientSecret: String,
            val sendAttempt: Int
    )
}

internal class DefaultRegisterAddThreePidTask(private val authAPI: AuthAPI) : RegisterAddThreePidTask {

    override suspend fun execute(params: RegisterAddThreePidTask.Params): AddThreePidRegistrationResponse {
        return executeRequest {
            // Both branches call the same endpoint and differ only in the medium and the body
            // fields. Fields left null keep their defaults.
            apiCall = when (val threePid = params.threePid) {
                is RegisterThreePid.Email  -> authAPI.add3Pid(ThreePidMedium.EMAIL,
                        AddThreePidRegistrationParams(params.clientSecret, params.sendAttempt, email = threePid.email))
                is RegisterThreePid.Msisdn -> authAPI.add3Pid(ThreePidMedium.MSISDN,
                        AddThreePidRegistrationParams(params.clientSecret, params.sendAttempt, msisdn = threePid.msisdn, countryCode = threePid.countryCode))
            }
        }
    }
}
