/*
 * A registration step ends either with the new session or with the lists of missing and completed
 * stages.
 */
package im.vector.matrix.android.api.auth.registration

import im.vector.matrix.android.api.session.Session

sealed class RegistrationResult {
    data class Success(val session: Session) : RegistrationResult()
    data class FlowResponse(val flowResult: FlowResult) : RegistrationResult()
}

data class FlowResult(
        val missingStages: List<Stage>,
        val completedStages: List<Stage>
)
