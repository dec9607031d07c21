/*
 * Posts the code body to the submit url the homeserver gave and returns the parsed success answer.
 */
package im.vector.matrix.android.internal.auth.registration

import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.network.executeRequest

internal class DefaultValidateCodeTask(private val authAPI: AuthAPI) : ValidateCodeTask {

    override suspend fun execute(params: ValidateCodeTask.Params): SuccessResult {
        return executeRequest {
            apiCall = authAPI.validate3Pid(params.url, params.body)
        }
    }
}
