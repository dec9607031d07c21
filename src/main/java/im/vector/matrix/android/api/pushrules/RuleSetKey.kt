package im.vector.matrix.android.api.pushrules

/**
 * The kinds of push rules in a rule set, in the order the homeserver evaluates them.
 */
enum class RuleSetKey {
    OVERRIDE,
    CONTENT,
    ROOM,
    SENDER,
    UNDERRIDE
}
