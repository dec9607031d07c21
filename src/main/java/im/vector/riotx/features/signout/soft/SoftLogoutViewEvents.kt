package im.vector.riotx.features.signout.soft

import im.vector.riotx.core.platform.VectorViewEvents

sealed class SoftLogoutViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : SoftLogoutViewEvents()
    /** The session's data is gone: the app starts again, signed out. */
    object DataCleared : SoftLogoutViewEvents()
}
