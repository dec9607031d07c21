package im.vector.matrix.android.api.auth.registration

import im.vector.matrix.android.api.auth.data.SessionParams

/**
 * Until the session graph is joined, a registered account is handed out as its stored [SessionParams].
 */
sealed class RegistrationResult {
    data class Success(val session: SessionParams) : RegistrationResult()
    data class FlowResponse(val flowResult: FlowResult) : RegistrationResult()
}

data class FlowResult(
        val missingStages: List<Stage>,
        val completedStages: List<Stage>
)
