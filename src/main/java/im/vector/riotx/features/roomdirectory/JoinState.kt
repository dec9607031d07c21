package im.vector.riotx.features.roomdirectory

/**
 * Where the user stands with a room of the directory.
 */
enum class JoinState {
    NOT_JOINED,
    JOINING,
    JOINING_ERROR,
    JOINED
}
