package im.vector.matrix.android.internal.session.sync.model.accountdata

/**
 * An account data event of the user, typed by its content.
 */
abstract class UserAccountData {
    abstract val type: String
}
