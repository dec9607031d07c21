package im.vector.riotx.core.epoxy.attributes

/**
 * The icon beside a settings row's title: none, an information mark, or an error mark.
 */
enum class IconMode {
    NONE,
    INFO,
    ERROR
}
