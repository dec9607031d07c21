/*
 * Models what a push rule does when it matches, and reads actions from their JSON form. Plain
 * strings become Notify or DoNotNotify, and set_tweak objects become Sound or Highlight. Anything
 * else is dropped by toActions, including "coalesce" and unknown tweaks.
 */
package im.vector.matrix.android.api.pushrules

/**
 * What a push rule asks for when it matches.
 */
sealed class Action {
    object Notify : Action()
    object DoNotNotify : Action()
    data class Sound(val sound: String = ACTION_OBJECT_VALUE_VALUE_DEFAULT) : Action()
    data class Highlight(val highlight: Boolean) : Action()

    companion object {
        const val ACTION_NOTIFY = "notify"
        const val ACTION_DONT_NOTIFY = "dont_notify"
        const val ACTION_COALESCE = "coalesce"
        const val ACTION_OBJECT_SET_TWEAK_KEY = "set_tweak"
        const val ACTION_OBJECT_SET_TWEAK_VALUE_SOUND = "sound"
        const val ACTION_OBJECT_SET_TWEAK_VALUE_HIGHLIGHT = "highlight"
        const val ACTION_OBJECT_VALUE_KEY = "value"
        const val ACTION_OBJECT_VALUE_VALUE_DEFAULT = "default"
    }
}

/** The actions of a rule, from their JSON form; unknown ones are left out. */
fun List<Any>.toActions(): List<Action> = mapNotNull { action ->
    when (action) {
        Action.ACTION_NOTIFY      -> Action.Notify
        Action.ACTION_DONT_NOTIFY -> Action.DoNotNotify
        is Map<*, *>              -> when (action[Action.ACTION_OBJECT_SET_TWEAK_KEY]) {
            // If the "value" is missing or is not a string, the sound falls back to "default".
            Action.ACTION_OBJECT_SET_TWEAK_VALUE_SOUND     ->
                Action.Sound(action[Action.ACTION_OBJECT_VALUE_KEY] as? String ?: Action.ACTION_OBJECT_VALUE_VALUE_DEFAULT)
            // A highlight tweak without a boolean value counts as true, so {"set_tweak":
            // "highlight"} gives Highlight(true).
            Action.ACTION_OBJECT_SET_TWEAK_VALUE_HIGHLIGHT -> Action.Highlight(action[Action.ACTION_OBJECT_VALUE_KEY] as? Boolean ?: true)
            else                                           -> null
        }
        else                      -> null
    }
}
