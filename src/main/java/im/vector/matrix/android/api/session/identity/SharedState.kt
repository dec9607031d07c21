/*
 * Gives a third-party id's binding state, as IdentityService.getShareStatus reports it.
 */
package im.vector.matrix.android.api.session.identity

enum class SharedState {
    SHARED,
    NOT_SHARED,
    BINDING_IN_PROGRESS
}
