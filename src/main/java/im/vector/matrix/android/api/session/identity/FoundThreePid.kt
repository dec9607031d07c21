package im.vector.matrix.android.api.session.identity

/** A third-party id that the identity server knows, and the Matrix id bound to it. */
data class FoundThreePid(
        val threePid: ThreePid,
        val matrixId: String
)
