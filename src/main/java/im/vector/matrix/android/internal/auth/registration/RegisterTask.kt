/*
 * Posts the register body as given and returns the new account's credentials. Any auth stage is
 * already inside the params, so this task adds nothing to them and keeps no state between calls.
 */
package im.vector.matrix.android.internal.auth.registration

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task

/**
 * One registration request. A stage still to do fails with a [im.vector.matrix.android.api.failure.Failure.RegistrationFlowError].
 */
internal interface RegisterTask : Task<RegisterTask.Params, Credentials> {
    data class Params(
            val registrationParams: RegistrationParams
    )
}

internal class DefaultRegisterTask(private val authAPI: AuthAPI) : RegisterTask {

    override suspend fun execute(params: RegisterTask.Params): Credentials {
        return executeRequest {
            apiCall = authAPI.register(params.registrationParams)
        }
    }
}
