package im.vector.riotx.core.epoxy.attributes

/**
 * How a settings row colours its button: an ordinary action, or one that removes something.
 */
enum class ButtonStyle {
    POSITIVE,
    DESTRUCTIVE
}
