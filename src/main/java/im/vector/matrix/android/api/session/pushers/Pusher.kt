/*
 * Describes one pusher of the user together with its registration state, as PushersService lists
 * it.
 */
package im.vector.matrix.android.api.session.pushers

/**
 * Where the homeserver pushes the user's notifications to.
 */
data class Pusher(
        val pushKey: String,
        val kind: String,
        val appId: String,
        val appDisplayName: String?,
        val deviceDisplayName: String?,
        val profileTag: String? = null,
        val lang: String?,
        val data: PusherData,
        val state: PusherState
)

/**
 * Holds the http pusher's gateway notify url and payload format.
 */
data class PusherData(
        val url: String? = null,
        val format: String? = null
)

/**
 * Says where the pusher stands in its registration with the homeserver.
 */
enum class PusherState {
    UNREGISTERED,
    REGISTERING,
    UNREGISTERING,
    REGISTERED,
    FAILED_TO_REGISTER
}
