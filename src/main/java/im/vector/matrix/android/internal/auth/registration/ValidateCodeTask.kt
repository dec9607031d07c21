/*
 * Task contract for submitting a received code: Params pairs a target url with the body to send.
 */
package im.vector.matrix.android.internal.auth.registration

import im.vector.matrix.android.internal.task.Task

/**
 * Validate a received code
 */
internal interface ValidateCodeTask : Task<ValidateCodeTask.Params, SuccessResult> {

    data class Params(
        val url: String,
        val body: ValidationCodeBody
    )
}
