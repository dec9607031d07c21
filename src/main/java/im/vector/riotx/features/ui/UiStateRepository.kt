package im.vector.riotx.features.ui

/**
 * What the UI remembers between runs.
 */
interface UiStateRepository {

    /** Forgets all of it. */
    fun reset()

    /** The tab that the home screen showed last (0 when none was stored). */
    fun getDisplayMode(): Int

    fun storeDisplayMode(displayMode: Int)
}
