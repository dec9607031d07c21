package im.vector.riotx.core.epoxy.attributes

/**
 * What a settings row shows at its end: nothing, a button, or a switch.
 */
enum class ButtonType {
    NO_BUTTON,
    NORMAL,
    SWITCH
}
